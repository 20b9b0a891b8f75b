package model;

/** A sign in the analysis list; typeRes is its element icon. */
public class AnalysisBean {
    public String name;
    public int imageRes;
    public int typeRes;
    public String date;
    public String desc;

    public AnalysisBean(String name, int imageRes, int typeRes, String date, String desc) {
        this.name = name;
        this.imageRes = imageRes;
        this.typeRes = typeRes;
        this.date = date;
        this.desc = desc;
    }
}
