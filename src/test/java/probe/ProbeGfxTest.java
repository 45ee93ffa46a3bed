package probe;

import android.graphics.*;
import java.io.*;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeGfxTest {
    @Test
    public void probe() throws Exception {
        BufferedImage bi = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) bi.setRGB(x, y, x < 32 ? 0x202020 : 0xe0b090);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(bi, "jpg", o);
        byte[] jpg = o.toByteArray();
        Bitmap b = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        System.out.println("decoded " + b.getWidth() + "x" + b.getHeight() + " px(5,5)=" + Integer.toHexString(b.getPixel(5, 5)) + " px(50,5)=" + Integer.toHexString(b.getPixel(50, 5)));
        Bitmap s = Bitmap.createScaledBitmap(b, 128, 96, true);
        System.out.println("scaled px(10,10)=" + Integer.toHexString(s.getPixel(10, 10)) + " px(100,10)=" + Integer.toHexString(s.getPixel(100, 10)));
        Matrix m = new Matrix(); m.setRotate(90, 64, 48);
        Bitmap r = Bitmap.createBitmap(s, 0, 0, 128, 96, m, true);
        System.out.println("rot " + r.getWidth() + "x" + r.getHeight() + " px(10,10)=" + Integer.toHexString(r.getPixel(10, 10)) + " px(10,100)=" + Integer.toHexString(r.getPixel(10, 100)));
        Bitmap c = Bitmap.createBitmap(b, 30, 0, 20, 20);
        System.out.println("crop px(0,0)=" + Integer.toHexString(c.getPixel(0, 0)) + " px(15,0)=" + Integer.toHexString(c.getPixel(15, 0)));
        ByteArrayOutputStream o2 = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o2);
        byte[] j2 = o2.toByteArray();
        System.out.println("compressed " + j2.length + " head " + Integer.toHexString(j2[0] & 0xff) + Integer.toHexString(j2[1] & 0xff));
        Bitmap b2 = BitmapFactory.decodeByteArray(j2, 0, j2.length);
        System.out.println("redecoded " + (b2 == null ? null : b2.getWidth() + "x" + b2.getHeight() + " px(50,5)=" + Integer.toHexString(b2.getPixel(50, 5))));
        File f = new File("/tmp/skinflow-probe.jpg");
        FileOutputStream fo = new FileOutputStream(f); b.compress(Bitmap.CompressFormat.JPEG, 90, fo); fo.close();
        BitmapFactory.Options op = new BitmapFactory.Options(); op.inSampleSize = 2;
        Bitmap b3 = BitmapFactory.decodeFile(f.getPath(), op);
        System.out.println("file " + (b3 == null ? null : b3.getWidth() + "x" + b3.getHeight() + " px(25,2)=" + Integer.toHexString(b3.getPixel(25, 2))));
        for (int k = 1; k < 4; k++) System.out.println("samplerow x=" + (k*12) + " " + Integer.toHexString(b3.getPixel(k*8, 2)));
        Matrix m2 = new Matrix(); m2.postScale(0.5f, 0.5f);
        Bitmap sc = Bitmap.createBitmap(b, 0, 0, 64, 48, m2, false);
        System.out.println("mscale " + sc.getWidth() + "x" + sc.getHeight() + " px(28,2)=" + Integer.toHexString(sc.getPixel(28, 2)));
        Matrix m3 = new Matrix(); m3.postRotate(90);
        Bitmap r3 = Bitmap.createBitmap(b, 0, 0, 64, 48, m3, true);
        System.out.println("rot3 " + r3.getWidth() + "x" + r3.getHeight() + " px(5,5)=" + Integer.toHexString(r3.getPixel(5, 5)) + " px(5,50)=" + Integer.toHexString(r3.getPixel(5, 50)));
        int[] px = new int[64*48]; b.getPixels(px, 0, 64, 0, 0, 64, 48);
        System.out.println("getPixels " + Integer.toHexString(px[50]));
    }
}
