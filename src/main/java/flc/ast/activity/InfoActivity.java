/*
 * Lets a user choose a gender, enter a nickname and pick a birthday from a bottom sheet with three
 * wheels for year, month and day, then appends that profile to a stored list of UserInfo entries.
 * The date dialog and its wheel fields are built once in initView and reused on every open. Clicks
 * from the page and from the dialog's two buttons all go through onClickCallback. Saving writes
 * the list synchronously, then waits half a second before closing the loading dialog and finishing
 * with RESULT_OK.
 */
package flc.ast.activity;

import adapter.ArrayWheelAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import bean.UserInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityInfoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectedListener;

import luby.xing.catory.R;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import util.DateUtils;

public class InfoActivity extends BaseAc<ActivityInfoBinding> {
    /**
     * False after tapping the man option and true after tapping the woman option; it starts false,
     * so the man value is saved if neither option is tapped.
     */
    private boolean isSex = false;
    /**
     * Created once by selDateDialog and only shown or dismissed afterwards.
     */
    private Dialog mySelDateDialog;
    /**
     * Year, month and day wheels in that order; their current item indexes are turned into a date
     * when the dialog is confirmed.
     */
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;

    @Override
    public int onCreate() {
        return R.layout.activity_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.llInfoMan.setOnClickListener(this);
        mDataBinding.llInfoWoman.setOnClickListener(this);
        mDataBinding.tvInfoBirthdayText.setOnClickListener(this);
        mDataBinding.ivInfoBirthdaySel.setOnClickListener(this);
        mDataBinding.ivInfoComp.setOnClickListener(this);

        // Builds the dialog here so the dialog and wheel fields are set before any click can reach
        // onClickCallback.
        selDateDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this page; it shows the shared exit-app dialog.
        new DefExitAppDialog(this).show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llInfoMan:
                isSex = false;
                mDataBinding.ivInfoMan.setImageResource(R.drawable.icon_xb1a);
                mDataBinding.tvInfoMan.setTextColor(Color.parseColor("#FF6A0F"));
                mDataBinding.ivInfoWoman.setImageResource(R.drawable.icon_xb2);
                mDataBinding.tvInfoWoman.setTextColor(Color.parseColor("#020202"));

                // The head image follows the chosen gender, as do the icons and the highlight
                // colour.
                mDataBinding.ivInfoHead.setImageResource(R.drawable.tx1);
                break;
            case R.id.llInfoWoman:
                isSex = true;
                mDataBinding.ivInfoMan.setImageResource(R.drawable.icon_xb1);
                mDataBinding.tvInfoMan.setTextColor(Color.parseColor("#020202"));
                mDataBinding.ivInfoWoman.setImageResource(R.drawable.icon_xb2a);
                mDataBinding.tvInfoWoman.setTextColor(Color.parseColor("#FF6A0F"));

                mDataBinding.ivInfoHead.setImageResource(R.drawable.tx2);
                break;
            case R.id.ivInfoBirthdaySel:
            case R.id.tvInfoBirthdayText:
                mySelDateDialog.show();
                break;
            case R.id.tvDialogSelDateCancel:
                mySelDateDialog.dismiss();
                break;
            case R.id.tvDialogSelDateRight:
                mySelDateDialog.dismiss();
                // Index to value, e.g. year index 15, month index 2 and day index 6 give 1995, 3
                // and 7, written as 1995, 03 and 07 with a unit character after each part.
                int year = wheelView1.getCurrentItem() + 1980;
                int month = wheelView2.getCurrentItem() + 1;
                int day = wheelView3.getCurrentItem() + 1;
                String strDate = year + "年" + (month < 10 ? "0" + month : month) + "月" + (day < 10 ? "0" + day : day) + "日";
                mDataBinding.tvInfoBirthdayText.setText(strDate);
                break;
            case R.id.ivInfoComp:
                saveUserInfo();
                break;
        }
    }

    private void saveUserInfo() {
        String name = mDataBinding.etInfoNickname.getText().toString();
        String birth = mDataBinding.tvInfoBirthdayText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_nickname);
            return;
        }
        // While the text still equals the please_select string, no birthday has been confirmed, so
        // saving stops here.
        if (birth.equals(getString(R.string.please_select))) {
            ToastUtils.showShort(R.string.please_sel_birthday);
            return;
        }

        // Wraps the new entry in a list so it can be appended to the stored list or stored as is.
        List<UserInfo> listData = new ArrayList<>();
        listData.add(new UserInfo(isSex, name, birth));
        showDialog(getString(R.string.save_info_ing));
        // Append the new entry to the stored list, or store a fresh list
        List<UserInfo> userList = SPUtil.getObject(mContext, new TypeToken<List<UserInfo>>() {
        }.getType());
        // When nothing is stored yet or the stored list is empty, the one-entry list replaces it.
        if (userList != null && userList.size() > 0) {
            userList.addAll(listData);
            SPUtil.putObject(mContext, userList, new TypeToken<List<UserInfo>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listData, new TypeToken<List<UserInfo>>() {
            }.getType());
        }

        // Storage has already been written at this point; the 500 ms delay only keeps the loading
        // dialog on screen before the result is returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        }, 500);
    }

    private void selDateDialog() {
        mySelDateDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_date, null);
        mySelDateDialog.setContentView(dialogView);
        Window window = mySelDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Makes the dialog as wide as the screen; combined with bottom gravity, it appears as a
        // sheet at the bottom.
        params.width = displayMetrics.widthPixels * 1;
        window.setAttributes(params);
        TextView tvCancelDate = dialogView.findViewById(R.id.tvDialogSelDateCancel);
        TextView tvRightDate = dialogView.findViewById(R.id.tvDialogSelDateRight);
        wheelView1 = dialogView.findViewById(R.id.wheel_view1);
        wheelView2 = dialogView.findViewById(R.id.wheel_view2);
        wheelView3 = dialogView.findViewById(R.id.wheel_view3);

        // Both buttons use this activity as their listener, so their ids are handled in
        // onClickCallback beside the page's own views.
        tvCancelDate.setOnClickListener(this);
        tvRightDate.setOnClickListener(this);

        wheelView1.setDividerColor(Color.parseColor("#F4F1EB"));
        wheelView1.setTextColorCenter(Color.parseColor("#000000"));
        wheelView1.setLineSpacingMultiplier(2.5f);
        wheelView1.setDividerType(WheelView.DividerType.WRAP);
        wheelView1.setCurrentItem(0);
        wheelView1.setItemsVisibleCount(5);
        // Cyclic wheels wrap around, so scrolling past the last item shows the first again.
        wheelView1.setCyclic(true);

        wheelView2.setDividerColor(Color.parseColor("#F4F1EB"));
        wheelView2.setTextColorCenter(Color.parseColor("#000000"));
        wheelView2.setLineSpacingMultiplier(2.5f);
        wheelView2.setDividerType(WheelView.DividerType.WRAP);
        wheelView2.setCurrentItem(0);
        wheelView2.setItemsVisibleCount(5);
        wheelView2.setCyclic(true);

        wheelView3.setDividerColor(Color.parseColor("#F4F1EB"));
        wheelView3.setTextColorCenter(Color.parseColor("#000000"));
        wheelView3.setLineSpacingMultiplier(2.5f);
        wheelView3.setDividerType(WheelView.DividerType.WRAP);
        wheelView3.setCurrentItem(0);
        wheelView3.setItemsVisibleCount(5);
        wheelView3.setCyclic(true);

        // Years 1980 to 2040
        List<String> yearList = new ArrayList<>();
        // Entry i holds year 1980 + i, the same offset the confirm step adds back to the wheel
        // index.
        for (int i = 0; i < 61; i++) {
            yearList.add(1980 + i + getString(R.string.year_text));
        }

        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            int mon = i + 1;
            monthList.add((mon < 10 ? "0" + mon : mon) + getString(R.string.moon_text));
        }

        ArrayWheelAdapter yearAdapter = new ArrayWheelAdapter(yearList);
        wheelView1.setAdapter(yearAdapter);

        ArrayWheelAdapter monAdapter = new ArrayWheelAdapter(monthList);
        wheelView2.setAdapter(monAdapter);

        // Starts with 31 days so the day wheel has items before any month is chosen.
        setDayDate(31);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Refill the day wheel with the length of the selected month
        OnItemSelectedListener monthListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel indexes start at 0, so index 0 becomes month 1.
                int item_index = index + 1;
                switch (item_index) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        setDayDate(31);
                        break;
                    case 2:
                        // February length follows whether the picked year is a leap year
                        String dateFebruary = (wheelView1.getCurrentItem() + 1980) + "-01-01";
                        if (DateUtils.isLeapYear(dateFebruary, simpleDateFormat)) {
                            setDayDate(29);
                        } else {
                            setDayDate(28);
                        }
                        break;
                    default:
                        setDayDate(30);
                        break;
                }
            }
        };
        wheelView2.setOnItemSelectedListener(monthListener);
        // A new year can change February's length, so the shown month's days are refilled
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reruns the month logic with the month currently shown, so for February the day
                // count follows the newly picked year.
                monthListener.onItemSelected(wheelView2.getCurrentItem());
            }
        });

        // Preselect today's date
        String defDate = DateUtils.getNowDate(simpleDateFormat);
        // The format is yyyy-MM-dd, so the three parts are year, month and day.
        String[] split = defDate.split("-");
        int indexDefY = Integer.parseInt(split[0]);
        int indexDefM = Integer.parseInt(split[1]);
        int indexDefD = Integer.parseInt(split[2]);
        // Year index is the year minus 1980, matching the year list built above.
        wheelView1.setCurrentItem(indexDefY - 1980);
        wheelView2.setCurrentItem(indexDefM - 1);
        // Setting the item fires no listener, so the day list is refilled for today's month here.
        monthListener.onItemSelected(indexDefM - 1);
        // The day is set after the day list is refilled, so the index is taken against the current
        // month's length.
        wheelView3.setCurrentItem(indexDefD - 1);
    }

    /**
     * Replaces the day wheel's adapter with two-digit days 01 to maxDay, each followed by the day
     * unit text; for example, 28 gives 28 entries ending with 28.
     */
    private void setDayDate(int maxDay) {
        List<String> dayList = new ArrayList<>();
        for (int i = 0; i < maxDay; i++) {
            int day = i + 1;
            dayList.add((day < 10 ? "0" + day : day) + getString(R.string.day_text));
        }
        ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(dayList);
        wheelView3.setAdapter(dayAdapter);
    }

}
