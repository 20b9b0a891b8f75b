package bean;

/** The saved profile; false sex is man, birthDate reads "yyyy年MM月dd日". */
public class UserInfo {
    public boolean sex;
    public String nickname;
    public String birthDate;

    public UserInfo(boolean sex, String nickname, String birthDate) {
        this.sex = sex;
        this.nickname = nickname;
        this.birthDate = birthDate;
    }
}
