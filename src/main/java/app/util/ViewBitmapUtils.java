package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewBitmapUtils {

    /**
     * 通过view 获取bitmap
     */
    public static Bitmap captureView(View view) {
        // 创建一个bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个canvas对象，并将bitmap设置为它的绘制目标
        Canvas canvas = new Canvas(bitmap);
        // 设置canvas的背景色（可以根据需要选择是否设置）
        canvas.drawColor(Color.TRANSPARENT);
        // 绘制view到canvas上
        view.draw(canvas);
        // The bitmap takes the view's current size. A view not yet laid out has width or height 0,
        // and createBitmap then throws.
        return bitmap;
    }

    /**
     * 保存bitmap到指定file文件中
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, File file) {
        if(bitmap == null){
            return false;
        }
        try {
            // This creates the qrCodePath folder only. The parent folder of file must already
            // exist.
            File fileFolder =new File(FileUtil.qrCodePath());
            fileFolder.mkdirs();
            FileOutputStream out = new FileOutputStream( file);
            // JPEG keeps no alpha, so transparent areas are not preserved. The compress result is
            // returned, and an IOException gives false.
            boolean saveImage=bitmap.compress(Bitmap.CompressFormat.JPEG,80, out);
            out.flush();
            out.close();
            return saveImage;

        } catch (IOException e) {
            LogUtil.error("QRImageUtil", "错误：" + e.getMessage());
            return false;
        }
    }
}
