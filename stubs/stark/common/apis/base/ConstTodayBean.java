// Stands in for the maker's horoscope API bean stark.common.apis.base.ConstTodayBean (not served).
package stark.common.apis.base;

public class ConstTodayBean {
    private String all, love, work, money, number, color, QFriend, summary;

    public String getAll() {
        return all;
    }

    public String getLove() {
        return love;
    }

    public String getWork() {
        return work;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getColor() {
        return color;
    }

    public String getQFriend() {
        return QFriend;
    }

    public String getSummary() {
        return summary;
    }
}
