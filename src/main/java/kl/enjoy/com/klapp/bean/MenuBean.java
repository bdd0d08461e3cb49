package kl.enjoy.com.klapp.bean;

/**
 * 首页服务菜单项: 标题、图标、功能编号
 */
public class MenuBean {

    private String title;
    private int resId;
    private int index;

    public MenuBean(String title, int resId, int index) {
        this.title = title;
        this.resId = resId;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getIndex() {
        return index;
    }
}
