/*
 * Builds a QR code bitmap from a text string with ZXing, with optional colours and an optional
 * centred logo. The chained setters fill fields that createQRCodeBitmap reads at call time, so
 * configure first and then create. createQRCodeBitmap encodes the text and crops the matrix with
 * reduceWhite. It then maps each module to the foreground or background colour and, when a logo is
 * set, passes the bitmap to addLogo. That paints a margin square and the scaled logo over the
 * centre.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码帮助类(ZXing生成二维码)
 *
 */
public class QRCodeUtil {

	/**
	 * Used only by the *Res setters to turn colour resource ids into ARGB ints.
	 */
	private Context mContext;

	// 纠错级别
	private ErrorCorrectionLevel mErrorCorrectionLevel;

	// 二维码颜色
	private int mColorBlack;
	
	// logo
	private Bitmap mLogo;
	// logo百分比(二维码的百分之多少)
	private float mLogoPercent;
	// logo的边框
	private int mLogoMargin;
	// logo的边框颜色
	private int mLogoMarginColor;
	
	// 二维码背景色
	private int mColorWhite;

	/**
	 * #FF000000 二维码颜色
	 * 
	 * @param color
	 * @return
	 */
	public QRCodeUtil setColorBlack(int color) {
		this.mColorBlack = color;
		return this;
	}
	
	/**
	 * Takes a colour resource id, not an ARGB value; it is resolved through mContext.
	 */
	public QRCodeUtil setColorBlackRes(int color) {
		return setColorBlack(ContextCompat.getColor(mContext, color));
	}

	/**
	 * #FFFFFFFF 二维码背景色
	 * 
	 * @param color
	 * @return
	 */
	public QRCodeUtil setColorWhite(int color) {
		this.mColorWhite = color;
		return this;
	}
	
	public QRCodeUtil setColorWhiteRes(int color) {
		return setColorWhite(ContextCompat.getColor(mContext, color));
	}

	public QRCodeUtil setLogo(Bitmap logo) {
		this.mLogo = logo;
		// A logo hides the centre modules, so the level is raised to H. A later
		// setErrorCorrectionLevel call replaces H, so call order matters.
		this.mErrorCorrectionLevel = ErrorCorrectionLevel.H;
		return this;
	}

	public QRCodeUtil setLogoPercent(float percent) {
		this.mLogoPercent = percent;
		return this;
	}

	public QRCodeUtil setLogoMargin(int logoMargin) {
		// Copies mColorWhite as it is now. Call setColorWhite first if the margin should match a
		// custom background.
		return setLogoMargin(logoMargin, mColorWhite);
	}

	public QRCodeUtil setLogoMargin(int logoMargin, int logoMarginColor) {
		this.mLogoMargin = logoMargin;
		this.mLogoMarginColor = logoMarginColor;
		return this;
	}
	
	/**
	 * Returns void, unlike the other setters, so it must end a setter chain.
	 */
	public void setLogoMarginRes(int logoMargin, int logoMarginColor) {
		setLogoMargin(logoMargin, ContextCompat.getColor(mContext, logoMarginColor));
	}

	public QRCodeUtil setErrorCorrectionLevel(ErrorCorrectionLevel errorCorrectionLevel) {
		this.mErrorCorrectionLevel = errorCorrectionLevel;
		return this;
	}

	/**
	 * mLogoMargin and mLogoMarginColor stay 0 until a setLogoMargin overload runs. A colour int of
	 * 0 is fully transparent ARGB.
	 */
	public QRCodeUtil(Context context) {
		this.mContext = context;
		this.mErrorCorrectionLevel = ErrorCorrectionLevel.L;
		this.mColorBlack  = 0xFF000000;
		this.mColorWhite = 0xFFFFFFFF;
		this.mLogoPercent = 0.2F;
	}

	public Bitmap createQRCodeBitmap(String content, int size) {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// The level is passed by its enum name. MARGIN "0" asks the encoder for no quiet zone.
		hints.put(EncodeHintType.ERROR_CORRECTION, mErrorCorrectionLevel.name());
		hints.put(EncodeHintType.MARGIN, "0");
		BitMatrix matrix;
		try {
			matrix = new MultiFormatWriter().encode(content,
					BarcodeFormat.QR_CODE, size, size, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			// On an encoding failure the caller gets null and must handle it.
			return null;
		}

		// Crops to the enclosing rectangle of dark modules, so the result has no border. Its width
		// and height can be smaller than the requested size.
		matrix = reduceWhite(matrix, 0);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Row-major index y * width + x, matching the stride of width passed to setPixels
				// below.
				if (matrix.get(x, y)) {
					pixels[y * width + x] = mColorBlack;
				} else {
					pixels[y * width + x] = mColorWhite;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		if (mLogo != null) {
			bitmap = addLogo(bitmap);
		}
		return bitmap;
	}

	private Bitmap addLogo(Bitmap qrBitmap) {
		int qrBitmapWidth = qrBitmap.getWidth();

		int logoWidth = mLogo.getWidth();
		int logoHeight = mLogo.getHeight();

		// Example: a 290 px code at 0.2 gives a 58 px region. With a 4 px margin, 54 px remains; a
		// 100x50 logo gives scales 0.54 and 1.08, and the smaller, 0.54, keeps the aspect ratio.
		int logoRegionWidth = Math.round(qrBitmapWidth * mLogoPercent);
		// 不受Logo参数限定的宽度和高度
		float totalScaleWidth = logoRegionWidth - mLogoMargin;
		float totalScaleHeight = logoRegionWidth - mLogoMargin;
		
		float scaleWidth = totalScaleWidth / logoWidth;
		float scaleHeight = totalScaleHeight / logoHeight;
		float logoScale = Math.min(scaleWidth, scaleHeight);

		Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapWidth,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(blankBitmap);
		canvas.drawBitmap(qrBitmap, 0, 0, null);
		Paint paint = new Paint();
		paint.setColor(mLogoMarginColor);
		// Fills the logo region with the margin colour, centred by integer halves, so the
		// uncovered margin band frames the logo.
		canvas.drawRect(qrBitmapWidth / 2 - logoRegionWidth / 2, qrBitmapWidth / 2 - logoRegionWidth / 2,
				qrBitmapWidth / 2 + logoRegionWidth / 2, qrBitmapWidth / 2 + logoRegionWidth / 2, paint);
		// Scaling about the bitmap centre keeps the logo centred: it is drawn centred in unscaled
		// coordinates and shrinks toward that point.
		canvas.scale(logoScale, logoScale, qrBitmapWidth / 2, qrBitmapWidth / 2);
		canvas.drawBitmap(mLogo, (qrBitmapWidth - logoWidth) / 2,
				(qrBitmapWidth - logoHeight) / 2, null);
		return blankBitmap;
	}

	private BitMatrix reduceWhite(BitMatrix matrix, int margin) {
		// The margin is added on both sides; 0 gives an exact crop. rec holds left, top, width and
		// height of the set bits.
		int tempM = margin * 2;
		int[] rec = matrix.getEnclosingRectangle(); // 获取二维码图案的属性
		int resWidth = rec[2] + tempM;
		int resHeight = rec[3] + tempM;
		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
		resMatrix.clear();
		for (int i = margin; i < resWidth - margin; i++) { // 循环，将二维码图案绘制到新的bitMatrix中
			for (int j = margin; j < resHeight - margin; j++) {
				// Shifts each destination cell back by the margin and forward by the rectangle
				// origin to read the matching source module.
				if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
					resMatrix.set(i, j);
				}
			}
		}
		return resMatrix;
	}
}
