package com.braleza.pipeffect.fragments;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * The colour effects and the blur that PipFragment shows, computed on the pixel array. Both return
 * a new bitmap and leave the one given unchanged.
 */
public class ImageEffects {
    /**
     * One row per effect code "1" to "18": saturation, contrast, red, green and blue gain, then
     * red, green and blue offset. A channel c becomes
     * ((lum + saturation * (c - lum) - 128) * contrast + 128) * gain + offset, lum being the
     * pixel's luminance.
     */
    private static final float[][] EFFECTS = {
            {0f, 1f, 1f, 1f, 1f, 0, 0, 0},              // 1 grey
            {0f, 1f, 1.1f, 0.9f, 0.65f, 20, 10, 0},     // 2 sepia
            {1.1f, 0.9f, 1.05f, 1f, 1.05f, 30, 30, 30}, // 3 bloom
            {1.3f, 1.2f, 1f, 1f, 1f, 0, 0, 0},          // 4 akkao
            {0.4f, 0.9f, 1f, 0.9f, 0.7f, 15, 10, 0},    // 5 old
            {0f, 1.3f, 0.9f, 0.95f, 1.1f, 0, 0, 10},    // 6 moon
            {1f, 1f, 0.8f, 0.9f, 1.3f, 0, 0, 20},       // 7 blue
            {1.1f, 1f, 1.2f, 1.05f, 0.6f, 20, 10, 0},   // 8 gold
            {1.1f, 1f, 1.1f, 0.9f, 1.05f, 15, 0, 10},   // 9 charm
            {1.4f, 1.05f, 1.05f, 1.05f, 0.95f, 10, 10, 0}, // 10 happy
            {1.6f, 1.1f, 1.1f, 1f, 0.9f, 0, 0, 0},      // 11 happy, warmer
            {1.5f, 1f, 1.15f, 0.85f, 1.15f, 10, 0, 10}, // 12 candy
            {0.3f, 0.8f, 1f, 1f, 1f, 30, 30, 30},       // 13 smoky, lighter
            {0.5f, 0.7f, 0.95f, 0.95f, 1f, 20, 20, 25}, // 14 smoky
            {1f, 1f, 0.85f, 1.25f, 0.85f, 0, 10, 0},    // 15 green
            {2f, 1.5f, 1f, 1f, 1f, 0, 0, 0},            // 16 toon
            {0.6f, 1.1f, 1.1f, 0.95f, 1.15f, -10, -5, 10}, // 17 moonrise
            {0.7f, 1.2f, 0.6f, 0.7f, 1f, -20, -20, 0},  // 18 midnight
    };

    /**
     * "none" gives the photo back unchanged; "1" to "18" each apply their own row of EFFECTS.
     */
    public static Bitmap applyEffect(Bitmap photo, String effect) {
        if (effect.equals("none")) {
            return photo;
        }
        float[] e = EFFECTS[Integer.parseInt(effect) - 1];
        int[] pixels = getPixels(photo);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            float lum = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xff000000)
                    | transform(r, lum, e, 0) << 16
                    | transform(g, lum, e, 1) << 8
                    | transform(b, lum, e, 2);
        }
        return toBitmap(pixels, photo);
    }

    private static int transform(int c, float lum, float[] e, int channel) {
        float v = ((lum + e[0] * (c - lum) - 128) * e[1] + 128) * e[2 + channel] + e[5 + channel];
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    /**
     * Box blur of a radius that grows with the level: level 1 gives the photo back unchanged, each
     * level above it widens the radius by one step of 1/200 of the photo's longer side (at least
     * one pixel).
     */
    public static Bitmap blur(Bitmap photo, int level) {
        int w = photo.getWidth(), h = photo.getHeight();
        int radius = (level - 1) * Math.max(1, Math.max(w, h) / 200);
        if (radius <= 0) {
            return photo;
        }
        int[] pixels = getPixels(photo);
        int[] rows = new int[pixels.length];
        boxBlur(pixels, rows, h, w, w, 1, radius);
        boxBlur(rows, pixels, w, h, 1, w, radius);
        return toBitmap(pixels, photo);
    }

    /**
     * Averages each pixel of every line with the radius pixels on either side of it, edges
     * repeated, keeping a running sum per channel. A line starts at lineIndex * lineStep, and its
     * pixels are pixelStep apart.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int pixelStep, int radius) {
        int size = 2 * radius + 1;
        int[] sums = new int[4];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            Arrays.fill(sums, 0);
            for (int k = -radius; k <= radius; k++) {
                addPixel(sums, in[start + clamp(k, length) * pixelStep], 1);
            }
            for (int i = 0; i < length; i++) {
                int p = 0;
                for (int c = 0; c < 4; c++) {
                    p |= (sums[c] / size) << (24 - 8 * c);
                }
                out[start + i * pixelStep] = p;
                addPixel(sums, in[start + clamp(i + radius + 1, length) * pixelStep], 1);
                addPixel(sums, in[start + clamp(i - radius, length) * pixelStep], -1);
            }
        }
    }

    private static void addPixel(int[] sums, int p, int sign) {
        for (int c = 0; c < 4; c++) {
            sums[c] += sign * ((p >>> (24 - 8 * c)) & 0xff);
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    private static int[] getPixels(Bitmap photo) {
        int[] pixels = new int[photo.getWidth() * photo.getHeight()];
        photo.getPixels(pixels, 0, photo.getWidth(), 0, 0, photo.getWidth(), photo.getHeight());
        return pixels;
    }

    private static Bitmap toBitmap(int[] pixels, Bitmap photo) {
        return Bitmap.createBitmap(pixels, photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
