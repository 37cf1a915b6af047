/*
 * Builds image buttons sized by the game's scale factors, reshapes strings, and hit-tests the
 * current pointer position against button bounds. Pointer y from Gdx.input counts down from the
 * top, so both hit tests flip it with MainGame.viewHeight before comparing.
 */
package com.weldabex.quiz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.weldabex.app.MainGame;

import java.util.regex.Pattern;

public final class UiUtils {

    static String[] defaultNames = {"b1"};
    private static Pattern duplicateCharPattern = Pattern.compile("(?s)(.)(?=.*\\1)");

    /**
     * 方法createImageButton(...)
     * 通过传递参数来创建一个按钮 
     * 
     * @param atlas 所读取的图集
     * @param btnName 按钮的名称
     * @param upRegionIndex 没有按下按钮的图集名称索引值 
     * @param downRegionIndex 按下按钮的图集名称索引值 
     * @param x 按钮的 x 位置 
     * @param y 按钮的 y 位置 
     * @param width 按钮的宽度
     * @param height 按钮的高度 
     * @return ImageButton 按钮的实例对象 
     */
    public static ImageButton createImageButton(TextureAtlas atlas, String btnName,
            int upRegionIndex, int downRegionIndex, float x, float y, float width, float height) {
        TextureRegionDrawable buttonUp = new TextureRegionDrawable(atlas.findRegion(btnName, upRegionIndex));
        TextureRegionDrawable buttonDown = new TextureRegionDrawable(atlas.findRegion(btnName, downRegionIndex));
        //设置宽度 
        buttonUp.setMinWidth(MainGame.scaleX * width);
        // Height is scaled by scaleX as well, so the drawable keeps the given width-to-height
        // ratio; only the position uses scaleY.
        buttonUp.setMinHeight(MainGame.scaleX * height);
        buttonDown.setMinWidth(MainGame.scaleX * width);
        buttonDown.setMinHeight(MainGame.scaleX * height);

        ImageButton imgButton = new ImageButton(buttonUp, buttonDown);
        imgButton.setPosition(MainGame.scaleX * x, MainGame.scaleY * y);

        return imgButton;
    }

    /**
     * Drops every character that occurs again later and keeps its last occurrence, so "abca"
     * becomes "bca"; (?s) lets newlines count too.
     */
    public static String removeRepeatedChars(final String raw) {
        return duplicateCharPattern.matcher(raw).replaceAll("");
    }

    /**     * 获得插入换行的字符串     *     * @param srcStr 原字符串     * @param lineNum 每行字符数     * @return 插入换行后的字符串     */
    public static String insertLineBreaks(String srcStr, int lineNum) {

        // With lineNum 3, "abcdefg" gets a break at 3, giving "abc\ndefg", and then one at 7,
        // giving "abc\ndef\ng". The step is lineNum + 1 to skip the inserted newline, and lineNum
        // must be at least 1 for the loop to end.
        int tmp = lineNum;
        StringBuffer sb = new StringBuffer(srcStr);
        while (tmp < sb.length()) {
            sb.insert(tmp, "\n");           
            tmp += (lineNum + 1);       
        }       
        return sb.toString();   
    }
    
    
    /**
     * x and y are offsets added to the button's position, which moves the hit area; points exactly
     * on an edge do not count as inside.
     */
    public static boolean isPointInButton(final ImageButton btn, float x, float y) {
        if (btn != null) {
            x = btn.getX() + x;
            y = btn.getY() + y;
            float width = btn.getWidth();
            float height = btn.getHeight();
            float tx = Gdx.input.getX();
            float ty = MainGame.viewHeight - Gdx.input.getY();
            if (tx > x && tx < x + width
                    && ty > y && ty < y + height) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个按钮的touch事件是否发生
     * @param btn 该场景调用的按钮
     * @param pScreen 该按钮所在的场景
     * @return 是否被touch
     */
    public static boolean isButtonTouchedOnScreen(final ImageButton btn, final Screen pScreen) {
        // A button reacts only while its own screen is current, so buttons on inactive screens
        // ignore the pointer.
        if ((btn != null) && (MainGame.currentScreen == pScreen)) {
            float x = btn.getX();
            float y = btn.getY();
            float width = btn.getWidth();
            float height = btn.getHeight();
            float tx = Gdx.input.getX();
            float ty = MainGame.viewHeight - Gdx.input.getY();
            if (tx > x && tx < x + width
                    && ty > y && ty < y + height) {
                return true;
            }
        }
        return false;
    }
}
