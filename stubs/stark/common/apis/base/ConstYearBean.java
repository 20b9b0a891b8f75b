// Stands in for the maker's horoscope API bean stark.common.apis.base.ConstYearBean (not served).
package stark.common.apis.base;

import java.util.List;

public class ConstYearBean {
    private List<String> love, career, finance;

    public List<String> getLove() {
        return love;
    }

    public List<String> getCareer() {
        return career;
    }

    public List<String> getFinance() {
        return finance;
    }
}
