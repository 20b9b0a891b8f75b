// Stands in for the maker's horoscope API bean stark.common.apis.base.ConstInfoBean (not served).
package stark.common.apis.base;

public class ConstInfoBean {
    private String zgxx, zggw, sssx, zj, yysx, xyys, xyhm, jttz, gxmd, xsfg;

    public String getZgxx() {
        return zgxx;
    }

    public String getZggw() {
        return zggw;
    }

    public String getSssx() {
        return sssx;
    }

    public String getZj() {
        return zj;
    }

    public String getYysx() {
        return yysx;
    }

    public String getXyys() {
        return xyys;
    }

    public String getXyhm() {
        return xyhm;
    }

    public String getJttz() {
        return jttz;
    }

    public String getGxmd() {
        return gxmd;
    }

    public String getXsfg() {
        return xsfg;
    }
}
