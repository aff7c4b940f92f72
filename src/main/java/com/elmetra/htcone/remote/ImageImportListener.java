/*
 * Imports the image picked in the tab background image list once the user picks an option in the
 * follow-up dialog. It reads the file from the app's external files directory and decodes it
 * downsampled toward a 700 by 700 target. It then rotates the result upright per its EXIF
 * orientation tag. The JPEG goes to the tab's Bitmap file, and the picked option index goes to its
 * BitmapScale file. The image name comes from ImageOptionsListener's array, and the tab path, tab
 * index and screen come from the TabBackgroundChoiceListener above it; on success MyRemoteScreen
 * is relaunched on the same tab.
 */
package com.elmetra.htcone.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageImportListener implements DialogInterface.OnClickListener {

    final ImageOptionsListener parent;
    final int index;

    ImageImportListener(ImageOptionsListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bitmap bmp;
        // Both names are the tab path plus a suffix, "Bitmap" for the image data and "BitmapScale"
        // for the chosen option; TabBackgroundChoiceListener's reset branch deletes the same two
        // names.
        final File tabfileBitmap = new File(MyRemoteScreen.remoteDir,
                parent.parent.path + "Bitmap");
        final File tabfileScale = new File(MyRemoteScreen.remoteDir,
                parent.parent.path + "BitmapScale");

        try {
            // index is the position picked in the image list, while which is the option picked in
            // this dialog.
            final String selectedImage = parent.names[index];

            /* get full path to selected image */
            String tmp = MyRemoteScreen.context.getExternalFilesDir(null)
                    .getAbsolutePath() + File.separator + selectedImage;

            BitmapFactory.Options options = new BitmapFactory.Options();

            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tmp, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            final int w = 700;
            final int h = 700;

            // The sample size comes from MyRemoteScreen.calculateInSampleSize for the 700 by 700
            // target and goes on a fresh Options object, so the second decode returns real pixels.
            int scale = MyRemoteScreen.calculateInSampleSize(imageWidth, imageHeight, w, h);

            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inSampleSize = scale;

            bmp = BitmapFactory.decodeFile(tmp, op);
            ExifInterface exif = new ExifInterface(tmp);

            Matrix matrix;

            // A missing orientation tag falls back to 1, the normal orientation, which reaches the
            // default case and leaves the bitmap as decoded.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    1);

            // Only the three pure rotations are handled, each producing a rotated copy of the
            // whole bitmap; a 400x300 image tagged ROTATE_90 becomes 300x400.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix = new Matrix();
                    matrix.postRotate(90f);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                            bmp.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix = new Matrix();
                    matrix.postRotate(270f);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                            bmp.getHeight(), matrix, true);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix = new Matrix();
                    matrix.postRotate(180f);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                            bmp.getHeight(), matrix, true);
                    break;
                default:
                    break;
            }

            // When decoding yields no bitmap, neither file is written and a short toast is shown
            // instead.
            if (bmp != null) {
                FileOutputStream fos = new FileOutputStream(tabfileBitmap);
                // The Bitmap file always holds JPEG data at quality 70, whatever format the source
                // image had.
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, fos);

                fos.close();

                FileOutputStream fos2 = new FileOutputStream(tabfileScale);
                // The option index is stored as decimal text; picking the third option writes "2".
                fos2.write((which + "").getBytes());
                fos2.close();

                Intent i = new Intent(parent.parent.screen, MyRemoteScreen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("remoteName", MyRemoteScreen.remoteName);
                i.putExtra("goToTab", parent.parent.tabIndex);
                parent.parent.screen.startActivity(i);

            } else {

                final Toast toast = Toast.makeText(MyRemoteScreen.context,
                        parent.parent.screen.getString(2131099862),
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
