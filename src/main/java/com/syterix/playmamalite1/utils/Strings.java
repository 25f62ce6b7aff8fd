package com.syterix.playmamalite1.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;

/**
 * Small string helpers.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlank(CharSequence string) {
        return string == null || string.toString().trim().length() == 0;
    }

    /**
     * An age in months as "N years N months"; a null age as an empty text.
     */
    public static String formatAge(Integer months) {
        if (months == null) return "";
        return String.format("%d years %d months", months / 12, months % 12);
    }

    /**
     * The whole body of a response as UTF-8 text, or null when it has none.
     */
    public static String getBodyStringFromResponse(Response response) throws IOException {
        if (response == null || response.getBody() == null) return null;
        InputStream in = response.getBody().in();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
