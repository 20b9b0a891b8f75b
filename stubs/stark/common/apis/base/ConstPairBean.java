// Stands in for the maker's horoscope API bean stark.common.apis.base.ConstPairBean (not served).
package stark.common.apis.base;

public class ConstPairBean {
    private String zhishu, bizhong, xiangyue, tcdj, lianai, zhuyi;

    public String getZhishu() {
        return zhishu;
    }

    public String getBizhong() {
        return bizhong;
    }

    public String getXiangyue() {
        return xiangyue;
    }

    public String getTcdj() {
        return tcdj;
    }

    public String getLianai() {
        return lianai;
    }

    public String getZhuyi() {
        return zhuyi;
    }
}
