/*
 * Lists the tools shown on the home grid, in grid order. Each has a label, an empty detail string,
 * a drawable id, a needChosePng flag and a null target class. MainActivity reads only the name and
 * image, and switches on the constant itself to decide what each tool does.
 */
package com.velmetia.kyfiletrans.Activity;

import com.velmetia.kyfiletrans.R;

public enum ToolTypeEnum {

    Txt("翻译txt文件", "", R.drawable.tt_txt, true,null),
    Word("翻译word文件", "", R.drawable.tt_word, true,null),
    Pdf("翻译pdf文件", "", R.drawable.tt_pdf, true,null),
    Image("图片翻译", "", R.drawable.tt_png, true,null),
    Camera("拍照翻译", "", R.drawable.tt_camera, false,null),
    Edit("输入文字翻译", "", R.drawable.tt_edit, false,null),

    ;


    /**
     * The fields are not final and have setters, so a change made through a setter alters that
     * constant for every user in the process.
     */
    private  String name;
    private  String detail;
    private  int img;
    private boolean needChosePng;
    private Class<?>  cls;

    ToolTypeEnum(String name, String detail, int img,boolean needChosePng, Class<?>  cls){
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.needChosePng = needChosePng;
        this.cls = cls;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isNeedChosePng() {
        return needChosePng;
    }

    public void setNeedChosePng(boolean needChosePng) {
        this.needChosePng = needChosePng;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }
}
