/*
 * Shows horoscope readings for one star sign: a looping gallery of the twelve signs, a row of day,
 * week, month and year tabs, and panels filled from the constellation API. On startup it shows
 * today's date and weekday. It then reads the saved user list, works out the sign from the first
 * user's birth date and scrolls the gallery to it. If nothing is saved, it opens InfoActivity and,
 * once that returns, repeats the lookup. The field starsName is the sign sent with every API
 * request. It is changed by the birth-date lookup and by each gallery selection, and the tab
 * clicks read it.
 */
package flc.ast.fragment;

import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import util.DateUtils;

import flc.ast.activity.InfoActivity;
import flc.ast.databinding.FragmentConsBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import luby.xing.catory.R;

import bean.ConstellationItem;
import bean.UserInfo;

import callback.ApiCallback;

import adapter.ConstellationAdapter;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * mDataBinding, mContext and mActivity are not declared here; they are inherited from
 * BaseNoModelFragment and used as already bound.
 */
public class ConsFragment extends BaseNoModelFragment<FragmentConsBinding> {
    /**
     * Index from 0 to 11 into the gallery's item list of the sign last marked selected, so the
     * selection listener can clear its flag.
     */
    private int oldPosition = 0;
    /**
     * Sign name passed to every getConst* request; it stays empty until the birth-date lookup or a
     * gallery selection sets it.
     */
    private String starsName = "";


    /**
     * Only acts when at least one saved UserInfo exists. It moves the gallery, records the sign
     * and requests today's reading, so any stored-data change followed by this call refreshes the
     * whole page.
     */
    private void setInfoData() {
        Type infoType = new TypeToken<List<UserInfo>>() {
        }.getType();
        // Reads the whole stored list as a List<UserInfo> through the Gson TypeToken; null means
        // nothing has been saved yet.
        List<UserInfo> infoList = SPUtil.getObject(mContext, infoType);
        if (infoList != null) {
            if (infoList.size() > 0) {
                // Only the first saved user is used, and the birth date must be in the same
                // pattern that DateUtils.getConstellation is given below.
                String strDt = infoList.get(0).birthDate;
                //获取对应的position
                int i = getConsPos(strDt);
                // The middle of the int range lets the gallery scroll both ways. Integer.MAX_VALUE
                // / 2 is 1073741823, which leaves 3 when divided by 12, so gallery index i lands
                // on item (3 + i) % 12. For example, 金牛座 gives i = 0 and item 3, whose range is
                // 04.20~05.20.
                mDataBinding.galleryCons.setSelection(Integer.MAX_VALUE / 2 + i);
                oldPosition = i;
                // starsName here comes from DateUtils, while gallery selections take it from the
                // string resources, so both sources must yield names that the API accepts.
                String userCons = DateUtils.getConstellation(strDt, new SimpleDateFormat("yyyy年MM月dd日"));
                starsName = userCons;
                getConstToday();
            }
        }
    }

    @Override
    public void initData() {
        // Today's date is formatted as year.month.day and parsed back into a Date, so the weekday
        // can be formatted from a Date object.
        String lunar = DateUtils.getNowString(new SimpleDateFormat("yyyy.M.d"));
        String date = DateUtils.getNowString(new SimpleDateFormat("M.d"));
        Date gregorianDate = DateUtils.parseDate(lunar, new SimpleDateFormat("yyyy.M.d"));
        SimpleDateFormat formatter = new SimpleDateFormat("E", Locale.CHINA);
        // The "E" pattern with Locale.CHINA gives the short Chinese weekday name, which is shown
        // after a slash next to the month.day text.
        String weekDay = formatter.format(gregorianDate);
        mDataBinding.tvDate.setText(date);
        mDataBinding.tvWeekDay.setText("/" + weekDay);

        Type infoType = new TypeToken<List<UserInfo>>() {
        }.getType();
        List<UserInfo> infoList = SPUtil.getObject(mContext, infoType);
        // Repeats the null-and-size check that setInfoData makes, so that the info screen is
        // launched only when nothing is stored.
        if (infoList != null && infoList.size() > 0) {
            setInfoData();
        } else {
            // Request code 1001 must match the check in onActivityResult, or the returned info is
            // never loaded.
            startActivityForResult(new Intent(mContext, InfoActivity.class), 1001);
        }

    }

    /**
     * Resets all four period tabs to the same inactive colour before one tab is highlighted; each
     * tab switch calls this first.
     */
    private void clearView() {
        mDataBinding.tvConsDay.setTextColor(Color.parseColor("#60FFFFFF"));
        mDataBinding.tvConsWeek.setTextColor(Color.parseColor("#60FFFFFF"));
        mDataBinding.tvConsMoon.setTextColor(Color.parseColor("#60FFFFFF"));
        mDataBinding.tvConsYear.setTextColor(Color.parseColor("#60FFFFFF"));
    }

    /**
     * Maps the birth date's sign to a gallery index that is offset by the 3 the centre position
     * adds. Aquarius, at 9, wraps to item 0, the 01.20~02.18 entry. A sign matching none of the
     * names falls through to 0, the same index as 金牛座.
     */
    private int getConsPos(String strDt) {
        String cons = DateUtils.getConstellation(strDt, new SimpleDateFormat("yyyy年MM月dd日"));
        int i = 0;
        if (cons.equals("水瓶座")) {
            i = 9;
        } else if (cons.equals("双鱼座")) {
            i = 10;
        } else if (cons.equals("白羊座")) {
            i = 11;
        } else if (cons.equals("金牛座")) {
            i = 0;
        } else if (cons.equals("双子座")) {
            i = 1;
        } else if (cons.equals("巨蟹座")) {
            i = 2;
        } else if (cons.equals("狮子座")) {
            i = 3;
        } else if (cons.equals("处女座")) {
            i = 4;
        } else if (cons.equals("天秤座")) {
            i = 5;
        } else if (cons.equals("天蝎座")) {
            i = 6;
        } else if (cons.equals("射手座")) {
            i = 7;
        } else if (cons.equals("摩羯座")) {
            i = 8;
        }
        return i;
    }

    /**
     * Monthly reading: reveals the three text sections and fills them with the love, work and
     * money strings.
     */
    private void getConstMonth() {
        ApiManager.constApi().getConstMonth(this, starsName, new ApiCallback() {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object obj) {
                // The result object is cast before result is checked, but it is only dereferenced
                // when result is true.
                ConstMonthBean month = (ConstMonthBean) obj;
                if (result) {
                    mDataBinding.llWorkContent.setVisibility(View.VISIBLE);
                    mDataBinding.llLoveContent.setVisibility(View.VISIBLE);
                    mDataBinding.llMoneyContent.setVisibility(View.VISIBLE);
                    mDataBinding.tvLoveContent.setText(month.getLove());
                    mDataBinding.tvWorkContent.setText(month.getWork());
                    mDataBinding.tvMoneyContent.setText(month.getMoney());

                }
            }
        });
    }

    /**
     * Daily reading. The overall score drives the progress bar, and the love, work and money
     * scores give both percentage labels and five-star rows. It also sets the lucky number,
     * colour, friend sign and summary.
     */
    private void getConstToday() {
        ApiManager.constApi().getConstToday(this, starsName, new ApiCallback() {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object obj) {
                ConstTodayBean today = (ConstTodayBean) obj;
                if (result) {
                    // getAll, getLove, getWork and getMoney must be decimal integer strings,
                    // because Integer.parseInt throws NumberFormatException on anything else.
                    mDataBinding.pbAll.setProgress(Integer.parseInt(today.getAll()));
                    mDataBinding.tvLovePercent.setText(today.getLove() + "%");
                    mDataBinding.tvWorkPercent.setText(today.getWork() + "%");
                    mDataBinding.tvMoneyPercent.setText(today.getMoney() + "%");

                    setLoveStar(Integer.parseInt(today.getLove()));
                    setCauseStar(Integer.parseInt(today.getWork()));
                    setWealthStar(Integer.parseInt(today.getMoney()));

                    mDataBinding.tvLuckyNumber.setText(today.getNumber());
                    mDataBinding.tvLuckyColor.setText(today.getColor());
                    mDataBinding.tvFriend.setText(today.getQFriend());
                    mDataBinding.tvSummary.setText(today.getSummary());

                    // The text sections belong to the week, month and year views and are hidden
                    // here. Switching back to the daily tab therefore shows only the scores.
                    mDataBinding.llWorkContent.setVisibility(View.GONE);
                    mDataBinding.llLoveContent.setVisibility(View.GONE);
                    mDataBinding.llMoneyContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Weekly reading, laid out the same way as the monthly one, using the week bean's love, work
     * and money strings.
     */
    private void getConstWeek() {
        ApiManager.constApi().getConstWeek(this, starsName, new ApiCallback() {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object obj) {
                ConstWeekBean week = (ConstWeekBean) obj;
                if (result) {
                    mDataBinding.llWorkContent.setVisibility(View.VISIBLE);
                    mDataBinding.llLoveContent.setVisibility(View.VISIBLE);
                    mDataBinding.llMoneyContent.setVisibility(View.VISIBLE);
                    mDataBinding.tvLoveContent.setText(week.getLove());
                    mDataBinding.tvWorkContent.setText(week.getWork());
                    mDataBinding.tvMoneyContent.setText(week.getMoney());

                }
            }
        });
    }

    /**
     * Yearly reading. The bean holds lists, and only the first love, career and finance entry is
     * shown, so each list must be non-empty.
     */
    private void getConstYear() {
        ApiManager.constApi().getConstYear(this, starsName, new ApiCallback() {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object obj) {
                ConstYearBean year = (ConstYearBean) obj;
                if (result) {
                    mDataBinding.llWorkContent.setVisibility(View.VISIBLE);
                    mDataBinding.llLoveContent.setVisibility(View.VISIBLE);
                    mDataBinding.llMoneyContent.setVisibility(View.VISIBLE);
                    mDataBinding.tvLoveContent.setText(year.getLove().get(0));
                    mDataBinding.tvWorkContent.setText(year.getCareer().get(0));
                    mDataBinding.tvMoneyContent.setText(year.getFinance().get(0));
                }
            }
        });
    }

    /**
     * 星座运势
     */
    private void setCauseStar(int star1) {
        // All five career stars are first reset to sc_xx3, so a lower score after a higher one
        // does not leave stale filled stars.
        mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivCauseStar2.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivCauseStar3.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivCauseStar4.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivCauseStar5.setImageResource(R.drawable.sc_xx3);
        // Each full 20 points from 20 to 99 fills one more star with sc_xx2, and exactly 100 fills
        // all five. A score of 65 fills three stars, while any score below 20 or above 100 fills
        // none.
        if (star1 >= 20 && star1 < 40) {
            mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 40 && star1 < 60) {
            mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar2.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 60 && star1 < 80) {
            mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar3.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 80 && star1 < 100) {
            mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar4.setImageResource(R.drawable.sc_xx2);
        } else if (star1 == 100) {
            mDataBinding.ivCauseStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar4.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivCauseStar5.setImageResource(R.drawable.sc_xx2);
        }
    }

    /**
     * Builds the twelve sign items, binds them to the gallery and wires the selection listener
     * that drives starsName.
     */
    private void setGallery() {
        ArrayList<ConstellationItem> items = new ArrayList<>();
        // The order of this list must agree with getConsPos and the centre offset, because both
        // assume Aquarius is item 0 and Taurus is item 3.
        items.add(new ConstellationItem(getString(R.string.cons_name1), "01.20~02.18", R.drawable.xz_1sp, R.drawable.xz_1sp1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name2), "02.19~03.20", R.drawable.xz_2sy, R.drawable.xz_2sy1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name3), "03.21~04.19", R.drawable.xz_3by, R.drawable.xz_3by1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name4), "04.20~05.20", R.drawable.xz_4jn, R.drawable.xz_4jn1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name5), "05.21~06.21", R.drawable.xz_5sz, R.drawable.xz_5sz1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name6), "06.22~07.22", R.drawable.xz_6jx, R.drawable.xz_6jx1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name7), "07.23~08.22", R.drawable.xz_7sz, R.drawable.xz_7sz1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name8), "08.23~09.22", R.drawable.xz_8cn, R.drawable.xz_8cn1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name9), "09.23~10.23", R.drawable.xz_9tc, R.drawable.xz_9tc1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name10), "10.24~11.22", R.drawable.xz_10tx, R.drawable.xz_10tx1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name11), "11.23~12.21", R.drawable.xz_11ss, R.drawable.xz_11ss1, false));
        items.add(new ConstellationItem(getString(R.string.cons_name12), "12.22~01.19", R.drawable.xz_12mj, R.drawable.xz_12mj1, false));
        // The adapter and listener share this same items list, so setting the selected flags below
        // changes what the adapter draws.
        ConstellationAdapter adapter = new ConstellationAdapter(mContext, items);
        mDataBinding.galleryCons.setAdapter(adapter);
        mDataBinding.galleryCons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears item 0 and the previously selected item; all other flags are already
                // false because only one is ever set.
                items.get(0).selected = false;
                items.get(oldPosition % items.size()).selected = false;
                // Gallery positions run far past 12, so each one is reduced modulo the item count
                // before indexing. For example, 1073741826 % 12 = 6.
                oldPosition = position % items.size();
                items.get(position % items.size()).selected = true;
                adapter.notifyDataSetChanged(); //调用此方法来重置界面视图
                // Choosing a sign in the gallery replaces starsName, so every later tab request
                // uses this sign.
                starsName = items.get(position % items.size()).name;
                clearView();
                // A new sign always returns the page to the daily tab and its reading, whichever
                // tab was active before.
                mDataBinding.tvConsDay.setTextColor(Color.parseColor("#E6FF00"));
                getConstToday();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same banding as the career stars, applied to the love row with the love score.
     */
    private void setLoveStar(int star1) {
        mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivLoveStar2.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivLoveStar3.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivLoveStar4.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivLoveStar5.setImageResource(R.drawable.sc_xx3);
        if (star1 >= 20 && star1 < 40) {
            mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 40 && star1 < 60) {
            mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar2.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 60 && star1 < 80) {
            mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar3.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 80 && star1 < 100) {
            mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar4.setImageResource(R.drawable.sc_xx2);
        } else if (star1 == 100) {
            mDataBinding.ivLoveStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar4.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivLoveStar5.setImageResource(R.drawable.sc_xx2);
        }
    }

    /**
     * Same banding again, for the wealth row with the money score.
     */
    private void setWealthStar(int star1) {
        mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivWealthStar2.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivWealthStar3.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivWealthStar4.setImageResource(R.drawable.sc_xx3);
        mDataBinding.ivWealthStar5.setImageResource(R.drawable.sc_xx3);
        if (star1 >= 20 && star1 < 40) {
            mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 40 && star1 < 60) {
            mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar2.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 60 && star1 < 80) {
            mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar3.setImageResource(R.drawable.sc_xx2);
        } else if (star1 >= 80 && star1 < 100) {
            mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar4.setImageResource(R.drawable.sc_xx2);
        } else if (star1 == 100) {
            mDataBinding.ivWealthStar1.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar2.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar3.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar4.setImageResource(R.drawable.sc_xx2);
            mDataBinding.ivWealthStar5.setImageResource(R.drawable.sc_xx2);
        }
    }

    @Override
    public int onCreate() {
        // Returns the layout resource that backs FragmentConsBinding.
        return R.layout.fragment_cons;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        // Makes the status bar translucent with dark icons, then hands the event container to
        // EventStatProxy.
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        // The fragment itself handles the clicks, and they reach onClickCallback, which tells the
        // four tabs apart by view id.
        mDataBinding.tvConsDay.setOnClickListener(this);
        mDataBinding.tvConsWeek.setOnClickListener(this);
        mDataBinding.tvConsMoon.setOnClickListener(this);
        mDataBinding.tvConsYear.setOnClickListener(this);
        // The gallery and its listener are set up here, before initData can move the selection
        // with setSelection.
        setGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the info screen launched with request code 1001;
        // a cancel leaves the page without a sign.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            showDialog(getString(R.string.get_info_ing));
            // After a 1000 ms pause the progress dialog is dismissed and the saved data is read
            // again, so setInfoData sees what InfoActivity stored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    setInfoData();
                }
            }, 1000);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Each tab resets every tab colour, highlights itself and requests its period's reading
        // for the current starsName. Clicking the same tab again repeats the request.
        switch (v.getId()) {
            case R.id.tvConsDay:
                clearView();
                mDataBinding.tvConsDay.setTextColor(Color.parseColor("#E6FF00"));
                getConstToday();
                break;
            case R.id.tvConsMoon:
                clearView();
                mDataBinding.tvConsMoon.setTextColor(Color.parseColor("#E6FF00"));
                getConstMonth();
                break;
            case R.id.tvConsWeek:
                clearView();
                mDataBinding.tvConsWeek.setTextColor(Color.parseColor("#E6FF00"));
                getConstWeek();
                break;
            case R.id.tvConsYear:
                clearView();
                mDataBinding.tvConsYear.setTextColor(Color.parseColor("#E6FF00"));
                getConstYear();
                break;
            default:
                break;
        }
    }
}
