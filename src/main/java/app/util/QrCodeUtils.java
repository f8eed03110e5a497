package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import app.build.UrlConfig;
import app.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import java.util.Hashtable;
import java.util.regex.Matcher;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

public class QrCodeUtils {
    /**
     * 在二维码中间添加Logo图案
     *
     * @param src 原始二维码图片
     * @param logo logo图片
     * @return 二维码图片
     */
    private static Bitmap overlayBitmap(Bitmap src, Bitmap logo, float scale) {
        if ((src == null)) {
            return null;
        }
        if ((logo == null)) {
            return src;
        }
        if ((scale < 0f) || (scale > 1f)) {
            scale = 0.2F;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0.0f, 0.0f, null);
        int w = srcWidth / 2;
        int h = srcHeight / 2;
        // The logo is sized to a fraction scale of src on each axis. Example: a 400 px src, scale
        // 0.2 and a 100 px logo give sx 0.8, so the logo is drawn 80 px wide. Scaling about the
        // centre (w, h) keeps the centred logo centred.
        float sx = srcWidth * scale / logoWidth;
        float sy = srcHeight * scale / logoHeight;
        canvas.scale(sx, sy, w, h);
        canvas.drawBitmap(logo, w - logoWidth / 2, h - logoHeight / 2, null);
        return result;
    }

    /**
     * 生成二维码
     * @param contents 内容
     * @param widthPixels 宽
     * @param heightPixels 高
     * @param characterSet 编码 UTF_8 GBK (默认 UTF_8)
     * @param errorCorrection 纠错等级 L，M，Q，H (默认 H)
     * @param margin 边框 (默认1)
     * @param foreground 前景颜色 (默认 0xff000000)
     * @param background 背景颜色 (默认 0xffffffff)
     * @param overlay 中间图案 加在上面 (可空)
     * @param overlayRatio 中间图案比例 (可空)
     * @param logo 中间图片 加在下面 (可空)
     * @return 二维码图案
     */
    public static Bitmap encodeQrCode(
            String contents, int widthPixels, int heightPixels,
            String characterSet, String errorCorrection, String margin,
            int foreground, int background, Bitmap overlay, float overlayRatio, Bitmap logo) {
        Bitmap bitmap;
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        // Negative sizes give null. Zero is not rejected here.
        if ((widthPixels < 0) || (heightPixels < 0)) {
            return null;
        }
        // 配置参数
        Hashtable<EncodeHintType, Object> hints = null;
        // Only non-empty settings go into hints. Omitted ones are left to the writer.
        hints = new Hashtable();
        // 字符集
        if(!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        // 容错级别
        if(!TextUtils.isEmpty(errorCorrection)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        // 边框距
        if(!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // 生成二维码矩阵信息
            BitMatrix bitMatrix = writer.encode(contents, BarcodeFormat.QR_CODE, widthPixels, heightPixels, hints);
            if(logo != null){
                // The logo is stretched to the full code size. Dark modules then take the logo's
                // pixel at the same spot, so the image shows through the pattern, while light
                // modules stay background.
                logo = Bitmap.createScaledBitmap(logo,widthPixels,heightPixels,false);
            }
            // Row-major layout: the pixel at (x, y) sits at index y * widthPixels + x.
            int[] pixels = new int[(widthPixels * heightPixels)];
            // 设置二维码像素点与size的关系
            for (int y = 0; y < heightPixels; y++) {
                for (int x = 0; x < widthPixels; x++) {
                    if (bitMatrix.get(x, y)) {
                        if(logo != null){
                            pixels[(y * widthPixels + x)] = logo.getPixel(x,y);
                        }
                        else{
                            pixels[(y * widthPixels + x)] = foreground;
                        }
                    } else {
                        pixels[(y * widthPixels + x)] = background;
                    }
                }
            }
            // An overlay, unlike the logo, is drawn over the finished code, at overlayRatio of its
            // size.
            bitmap = Bitmap.createBitmap(widthPixels, heightPixels,  Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPixels, 0, 0,  widthPixels, heightPixels);
            // 判断是否有图案需要加入
            if(overlay != null)
                bitmap = overlayBitmap(bitmap, overlay, overlayRatio);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure gives null, the same as invalid input.
            return null;
        }
    }

    /**
     * 生成二维码 默认配置参数
     *
     * @param contents 内容
     * @param widthPixels 宽
     * @param heightPixels 高
     * @return 二维码图案
     */
    public static Bitmap encodeQrCodeDefault(String contents, int widthPixels, int heightPixels) {
        // Defaults: UTF-8, error level H, margin 1, black on white, no overlay and no logo.
        return encodeQrCode(contents, widthPixels, heightPixels, "UTF-8", "H", "1", 0xff000000, 0xffffffff, null, 0, null);
    }

    public static String fillShareTemplate(int imageId, String channelId, String typeId, String title, String desc){
        // Each placeholder may be wrapped in # or { on the left and # or } on the right, and the
        // class also accepts '|'. The name is case-insensitive, so "{image_id}" and "#IMAGE_ID#"
        // both match. Replacement values are quoted, so a '$' or '\' in a value is inserted
        // literally. channelId and typeId must be non-null.
        String shareUrl=UrlConfig.shareImageTitleUrl.replaceAll("[#|{](?i)IMAGE_ID[#|}]",String.valueOf(imageId));
        shareUrl=shareUrl.replaceAll("[#|{](?i)CHANNEL_ID[#|}]",Matcher.quoteReplacement(channelId));
        shareUrl=shareUrl.replaceAll("[#|{](?i)TYPE_ID[#|}]",Matcher.quoteReplacement(typeId));
        shareUrl=shareUrl.replaceAll("[#|{](?i)TITLE[#|}]",Matcher.quoteReplacement(title==null?"":title));
        shareUrl=shareUrl.replaceAll("[#|{](?i)DESC[#|}]",Matcher.quoteReplacement(desc==null?"":desc));

        return shareUrl;
    }
}
