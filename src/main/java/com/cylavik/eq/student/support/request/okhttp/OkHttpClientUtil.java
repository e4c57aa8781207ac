package com.cylavik.eq.student.support.request.okhttp;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class OkHttpClientUtil {

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            final X509TrustManager trustAllCerts = new X509TrustManager() {
                public void checkClientTrusted(final X509Certificate[] chain, final String authType) {
                }

                public void checkServerTrusted(final X509Certificate[] chain, final String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };

            final TrustManager[] trustAllCertTypes = new TrustManager[]{trustAllCerts};
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCertTypes, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // The socket factory and its trust manager come from the same SSLContext setup and are
            // passed to the builder together.
            return new OkHttpClient().newBuilder()
                .sslSocketFactory(sslSocketFactory, trustAllCerts)
                .hostnameVerifier((hostname, session) -> true)
                .build();
        } catch (final Exception e) {
            // Checked exceptions from getInstance and init are rethrown unchecked, so callers need
            // no try block.
            throw new RuntimeException(e);
        }
    }
}
