/*
 * Renders a shareable picture by drawing quiz text over a template image from the assets with an
 * Android Canvas. It then re-encodes the result as JPEG and decodes it back at half size. The
 * question branch gets its question from QuestionManager, and the answer branch from the question
 * screen's current question. Gdx.app is cast to an Activity to reach the asset manager, so this
 * runs only on the Android backend.
 */
package com.weldabex.quiz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StreamUtils;
import com.weldabex.app.MainGame;
import com.weldabex.model.ProductDetail;
import com.weldabex.screen.TitleScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ShareImageMaker {

    /**
     * "question" draws the current question and its four options onto the template;
     * TitleScreen.oldTitle selects the browsing position instead of the stored progress. Any other
     * tag draws the answer template chosen by the pic field of the question last shown, with the
     * answer and explanation. Returns null when there is no question.
     */
    public static Bitmap createShareImage(final String tagname) {
        Bitmap mTempBitmap = null;
        if ("question".equalsIgnoreCase(tagname)) {
            ProductDetail question = (TitleScreen.oldTitle ? QuestionManager.getChapterQuestion() : QuestionManager.getCurrentQuestion());
            if (question == null) {
                return null;
            }
            InputStream in = Gdx.files.internal("data/img/share/question.jpg").read();
            Bitmap mImageBitmap = BitmapFactory.decodeStream(in);
            StreamUtils.closeQuietly(in);
            // Decoded bitmaps are normally immutable, so the template is copied onto a new mutable
            // ARGB_8888 bitmap of the same size that the Canvas can draw on.
            mTempBitmap = Bitmap.createBitmap(mImageBitmap.getWidth(), mImageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Typeface kaiti = Typeface.createFromAsset(((Activity) Gdx.app).getAssets(), "data/file/katong.ttf");
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTypeface(kaiti);
            mTextPaint.setColor(Color.parseColor("#315B63"));
            mTextPaint.setTextSize(40.0f);

            Canvas mCanvas = new Canvas(mTempBitmap);

            //  绘制模板  
            mCanvas.drawBitmap(mImageBitmap, 0, 0, mTextPaint);

            // Everything drawn after this is shifted 53 px right and 130 px down; the title wraps
            // at the template width minus 100.
            mCanvas.translate(53, 130);
            StaticLayout layout = new StaticLayout(question.getTitle(),
                    mTextPaint, mImageBitmap.getWidth() - 100,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            layout.draw(mCanvas);
            mTextPaint.setTextSize(45.0f);
            String[] answers = question.getOptions();
            // Option baselines are relative to the translation. On a 1280-tall template, row A/B
            // lands at 1280 - 320 + 130 = 1090 and row C/D at 1190. B and D start 3 px right of
            // the centre.
            mCanvas.drawText("A  " + answers[0], 0, mImageBitmap.getHeight() - 320, mTextPaint);
            mCanvas.drawText("B  " + answers[1], mImageBitmap.getWidth() / 2 - 50, mImageBitmap.getHeight() - 320, mTextPaint);
            mCanvas.drawText("C  " + answers[2], 0, mImageBitmap.getHeight() - 220, mTextPaint);
            mCanvas.drawText("D  " + answers[3], mImageBitmap.getWidth() / 2 - 50, mImageBitmap.getHeight() - 220, mTextPaint);

            mCanvas.save(Canvas.ALL_SAVE_FLAG);
            mCanvas.restore();
        } else {
            // The progress has already moved past the answered question, to the next chapter after a
            // chapter's tenth, so the question is the one the answer board shows.
            ProductDetail question = MainGame.questionScreen.question;
            // The pic field picks the template, so a pic of 3 loads answer3.jpg.
            InputStream in = Gdx.files.internal("data/img/share/answer" + question.getPic() + ".jpg").read();
            Bitmap mImageBitmap = BitmapFactory.decodeStream(in);
            StreamUtils.closeQuietly(in);
            mTempBitmap = Bitmap.createBitmap(mImageBitmap.getWidth(), mImageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Typeface kaiti = Typeface.createFromAsset(((Activity) Gdx.app).getAssets(), "data/file/katong.ttf");
            TextPaint mTextPaint = new TextPaint();
            mTextPaint.setTypeface(kaiti);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(30.0f);

            Canvas mCanvas = new Canvas(mTempBitmap);

            //  绘制模板  
            mCanvas.drawBitmap(mImageBitmap, 0, 0, mTextPaint);

            // Drawn before any translation, so these are template coordinates: baseline 205,
            // starting 46 px right of the centre.
            mCanvas.drawText(question.getAnswer(), mImageBitmap.getWidth() / 2 + 46, 205.0f, mTextPaint);
            mTextPaint.setColor(Color.parseColor("#315B63"));
            mTextPaint.setTextSize(35.0f);

            // The explanation starts at 53, 250 and wraps at the template width minus 90.
            mCanvas.translate(53, 250);
            StaticLayout layout = new StaticLayout(question.getDescription(),
                    mTextPaint, mImageBitmap.getWidth() - 90,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            layout.draw(mCanvas);

            mCanvas.save(Canvas.ALL_SAVE_FLAG);
            mCanvas.restore();
        }
        ByteArrayOutputStream baos = null;
        Bitmap mBitmap = null;
        try {
            baos = new ByteArrayOutputStream();
            // Encoded at JPEG quality 100 into memory; on any failure here mBitmap stays null and
            // null is returned.
            mTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            //设置读取的质量  
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each side, so a 720 x 1280 render comes back as 360 x 640.
            options.inSampleSize = 2;

            //  返回bitmap  
            byte[] byteArray = baos.toByteArray();
            mBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mBitmap;
    }
}
