/*
 * Loads the first stored user profile into the form, lets the user change nickname, birthday and
 * sex, and writes those three values back into the same stored list. Both pickers are full-width
 * dialogs anchored at the bottom, built once in initView and afterwards only shown or dismissed,
 * so their wheels keep their last positions between openings. The confirm buttons copy the wheel
 * positions into the form texts and into isSex. Saving reads the nickname and birthday text
 * straight from the views, so the birthday is stored as whatever text the view holds.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import adapter.ArrayWheelAdapter;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import util.DateUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityEditInfoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectedListener;

import luby.xing.catory.R;

import bean.UserInfo;

import stark.common.basic.utils.SPUtil;

/**
 * Edits the stored user profile (nickname, birthday, sex) and offers bottom-anchored pickers for
 * a birthday and for sex.
 */
public class EditInfoActivity extends BaseAc<ActivityEditInfoBinding> {

    /**
     * True means woman and false means man, matching index 1 and index 0 of the sex wheel. It is
     * set from storage in initData and from the sex dialog, and saved by updateInfo.
     */
    private boolean isSex = false;

    private Dialog mySelDateDialog;
    /**
     * Year, month and day wheels of the date dialog; wheelView4 is the wheel of the sex dialog.
     */
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private WheelView wheelView4;
    private Dialog mySelSexDialog;

    /**
     * Saves the form. An empty nickname stops with a toast; otherwise the first entry of the
     * stored list takes the new values and the whole list is written back.
     */
    private void updateInfo() {
        String name = mDataBinding.etEditInfoNickname.getText().toString();
        String desc = mDataBinding.tvEditInfoBirthdayText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_input_nickname);
            return;
        }
        showDialog(getString(R.string.save_info_ing));
        List<UserInfo> infoList = SPUtil.getObject(mContext, new TypeToken<List<UserInfo>>() {

        }.getType());
        // With no stored list, or an empty one, nothing is written, yet the progress dialog and
        // the delayed finish below still run.
        if (infoList != null && infoList.size() > 0) {
            infoList.get(0).nickname = name;
            infoList.get(0).birthDate = desc;
            infoList.get(0).sex = isSex;
            SPUtil.putObject(mContext, infoList, new TypeToken<List<UserInfo>>() {

            }.getType());
        }
        // The screen closes half a second after the progress dialog appears, whether or not
        // anything was saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                finish();
            }
        }, 500);

    }


    @Override
    public void initData() {
        // Only the first entry of the stored list fills the form. With no entries the fields keep
        // their layout defaults and isSex stays false (man).
        List<UserInfo> infoList = SPUtil.getObject(mContext, new TypeToken<List<UserInfo>>() {

        }.getType());
        if (infoList != null && infoList.size() > 0) {
            mDataBinding.etEditInfoNickname.setText(infoList.get(0).nickname);
            mDataBinding.tvEditInfoBirthdayText.setText(infoList.get(0).birthDate);
            isSex = infoList.get(0).sex;
            mDataBinding.tvEditInfoSexText.setText(infoList.get(0).sex ? getString(R.string.woman_text) : getString(R.string.man_text));
        }
    }

    /**
     * Builds the date dialog with three cyclic wheels, fills the years and months, and wires
     * listeners that keep the day list matched to the chosen month and year. It must run before
     * any click shows the dialog.
     */
    private void selDateDialog() {
        mySelDateDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_date, null);
        mySelDateDialog.setContentView(inflate);
        Window window = mySelDateDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width equals the screen width in pixels, so the dialog spans the whole screen at the
        // bottom.
        attributes.width = 1 * getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);

        TextView tvDialogSelDateCancel = inflate.findViewById(R.id.tvDialogSelDateCancel);
        TextView tvDialogSelDateRight = inflate.findViewById(R.id.tvDialogSelDateRight);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        wheelView2 = inflate.findViewById(R.id.wheel_view2);
        wheelView3 = inflate.findViewById(R.id.wheel_view3);
        tvDialogSelDateCancel.setOnClickListener(this);
        tvDialogSelDateRight.setOnClickListener(this);
        wheelView1.setDividerColor(Color.parseColor("#F4F1EB"));
        wheelView1.setTextColorCenter(Color.parseColor("#000000"));
        wheelView1.setLineSpacingMultiplier(2.5f);
        wheelView1.setDividerType(WheelView.DividerType.WRAP);
        wheelView1.setCurrentItem(0);
        wheelView1.setItemsVisibleCount(5);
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

        List<String> list1 = new ArrayList<>();
        // 61 entries, where index i means year 1980 + i, giving the range 1980 to 2040. The same
        // 1980 offset turns wheel positions back into years elsewhere.
        for (int i = 0; i < 61; i++) {
            list1.add((1980 + i) + getString(R.string.year_text));
        }
        List<String> list2 = new ArrayList<>();
        // The counter is raised inside the expression, so the labels run 1 to 12, zero-padded
        // below 10: 01, 02, …, 12.
        for (int i = 0; i < 12; ) {
            list2.add((++i < 10 ? "0" + i : i) + getString(R.string.moon_text));
        }
        ArrayWheelAdapter<String> stringArrayWheelAdapter1 = new ArrayWheelAdapter<>(list1);
        wheelView1.setAdapter(stringArrayWheelAdapter1);
        ArrayWheelAdapter<String> stringArrayWheelAdapter2 = new ArrayWheelAdapter<>(list2);
        wheelView2.setAdapter(stringArrayWheelAdapter2);
        // Starts with 31 days so the day wheel has an adapter before any month is chosen.
        setDayDate(31);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        OnItemSelectedListener monthListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Refill the day wheel with the number of days of the selected month
                int dayCount;
                // Wheel positions start at zero, so position 1 becomes month 2, February.
                index = index + 1;
                if (index == 1 || index == 3 || index == 5 || index == 7 || index == 8 || index == 10 || index == 12) {
                    dayCount = 31;
                } else if (index == 2) {
                    // February's length comes from the year picked on the year wheel.
                    String date = (wheelView1.getCurrentItem() + 1980) + "-01-01";
                    if (DateUtils.isLeapYear(date, sdf)) {
                        dayCount = 29;
                    } else {
                        dayCount = 28;
                    }
                } else {
                    dayCount = 30;
                }
                setDayDate(dayCount);
            }
        };
        wheelView2.setOnItemSelectedListener(monthListener);
        // A new year can change February's length, so the shown month's days are refilled.
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reruns the month logic for the month currently shown on the month wheel.
                monthListener.onItemSelected(wheelView2.getCurrentItem());
            }
        });

        // Today's date sets the starting positions, using the same yyyy-MM-dd pattern split on
        // dashes.
        String date = DateUtils.getNowString(sdf);
        String[] split = date.split("-");
        int yearDefault = Integer.parseInt(split[0]);
        int monthDefault = Integer.parseInt(split[1]);
        int dayDefault = Integer.parseInt(split[2]);
        wheelView1.setCurrentItem(yearDefault - 1980);
        wheelView2.setCurrentItem(monthDefault - 1);
        // Setting the item fires no listener, so the day list is refilled for today's month here.
        monthListener.onItemSelected(monthDefault - 1);
        // The day is set only after the day list for this month is in place.
        wheelView3.setCurrentItem(dayDefault - 1);

    }

    /**
     * Builds the sex dialog with one non-cyclic wheel of two entries: man at index 0 and woman at
     * index 1.
     */
    private void selSexDialog() {
        mySelSexDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sel_sex, null);
        mySelSexDialog.setContentView(inflate);
        Window window = mySelSexDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = 1 * getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(attributes);

        TextView tvDialogSelSexCancel = inflate.findViewById(R.id.tvDialogSelSexCancel);
        TextView tvDialogSelSexRight = inflate.findViewById(R.id.tvDialogSelSexRight);
        wheelView4 = inflate.findViewById(R.id.wheel_view4);
        tvDialogSelSexCancel.setOnClickListener(this);
        tvDialogSelSexRight.setOnClickListener(this);
        wheelView4.setDividerColor(Color.parseColor("#F4F1EB"));
        wheelView4.setTextColorCenter(Color.parseColor("#000000"));
        wheelView4.setLineSpacingMultiplier(2.5f);
        wheelView4.setDividerType(WheelView.DividerType.WRAP);
        wheelView4.setCurrentItem(0);
        wheelView4.setItemsVisibleCount(5);
        wheelView4.setCyclic(false);

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.man_text));
        list.add(getString(R.string.woman_text));
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(list);
        wheelView4.setAdapter(stringArrayWheelAdapter);
    }

    /**
     * Replaces the day wheel's adapter with labels 01 to dayCount, using the same pre-increment as
     * the month list. wheelView3 must already be assigned before this is called.
     */
    private void setDayDate(int dayCount) {
        List<String> list3 = new ArrayList<>();
        for (int i = 0; i < dayCount; ) {
            list3.add((++i < 10 ? "0" + i : i) + getString(R.string.day_text));
        }
        ArrayWheelAdapter<String> stringArrayWheelAdapter3 = new ArrayWheelAdapter<>(list3);
        wheelView3.setAdapter(stringArrayWheelAdapter3);
    }


    @Override
    public void initView() {
        mDataBinding.ivEditInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the text and the arrow icon of each field open the same picker.
        mDataBinding.tvEditInfoSexText.setOnClickListener(this);
        mDataBinding.ivEditInfoSexSel.setOnClickListener(this);
        mDataBinding.tvEditInfoBirthdayText.setOnClickListener(this);
        mDataBinding.ivEditInfoBirthdaySel.setOnClickListener(this);
        mDataBinding.ivEditInfoComp.setOnClickListener(this);

        // Both dialogs are built here so they exist before any click can call show on them.
        selDateDialog();
        selSexDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditInfoComp:
                updateInfo();
                break;
            case R.id.ivEditInfoBirthdaySel:
            case R.id.tvEditInfoBirthdayText:
                mySelDateDialog.show();
                break;
            case R.id.tvDialogSelDateCancel:
                mySelDateDialog.dismiss();
                break;
            case R.id.tvDialogSelDateRight:
                mySelDateDialog.dismiss();
                // Positions map back through the offsets used to fill the wheels: year is 1980 +
                // index, month and day are index + 1. For example, positions 5, 2 and 8 give
                // "1985年03月09日".
                int yearDefault = wheelView1.getCurrentItem() + 1980;
                int monthDefault = wheelView2.getCurrentItem() + 1;
                int dayDefault = wheelView3.getCurrentItem() + 1;
                String date = yearDefault + "年" + ((monthDefault < 10 ? "0" + monthDefault : monthDefault) + "月") + ((dayDefault < 10 ? "0" + dayDefault : dayDefault) + "日");
                mDataBinding.tvEditInfoBirthdayText.setText(date);
                break;
            case R.id.ivEditInfoSexSel:
            case R.id.tvEditInfoSexText:
                mySelSexDialog.show();
                break;
            case R.id.tvDialogSelSexCancel:
                mySelSexDialog.dismiss();
                break;
            case R.id.tvDialogSelSexRight:
                mySelSexDialog.dismiss();
                // Any position other than 0 counts as woman.
                isSex = wheelView4.getCurrentItem() != 0;
                mDataBinding.tvEditInfoSexText.setText(isSex ? getString(R.string.woman_text) : getString(R.string.man_text));
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_info;
    }
}
