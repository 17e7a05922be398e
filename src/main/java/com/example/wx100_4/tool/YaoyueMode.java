package com.example.wx100_4.tool;

/**
 * One invitation post: who pays (up_text), its kind (lx), whom it is for (dx), time (sj),
 * place (dd), its words (sm) and the poster's sex (1 boy, else girl).
 */
public class YaoyueMode {
    private String up_text;
    private String lx;
    private String dx;
    private String sj;
    private String dd;
    private String sm;
    private int sex;

    public YaoyueMode(String up_text, String lx, String dx, String sj, String dd, String sm, int sex) {
        this.up_text = up_text;
        this.lx = lx;
        this.dx = dx;
        this.sj = sj;
        this.dd = dd;
        this.sm = sm;
        this.sex = sex;
    }

    public String getUp_text() {
        return up_text;
    }

    public String getLx() {
        return lx;
    }

    public String getDx() {
        return dx;
    }

    public String getSj() {
        return sj;
    }

    public String getDd() {
        return dd;
    }

    public String getSm() {
        return sm;
    }

    public int getSex() {
        return sex;
    }
}
