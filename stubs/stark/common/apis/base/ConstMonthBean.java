// Stands in for the maker's horoscope API bean stark.common.apis.base.ConstMonthBean (not served).
package stark.common.apis.base;

public class ConstMonthBean {
    private String love, work, money;

    public String getLove() {
        return love;
    }

    public String getWork() {
        return work;
    }

    public String getMoney() {
        return money;
    }
}
