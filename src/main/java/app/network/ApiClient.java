/*
 * Builds an ApiService for server calls. It sets up an OkHttp client with TLS 1.2, five-minute
 * timeouts and a logging interceptor, a Gson converter limited to @Expose fields, and Retrofit
 * pointed at AppConfig.apiUrl. Server and client certificates go to a trust manager that hands
 * each check to the platform's default trust store. All setup happens in the constructor. If the
 * TLS context can't be created or initialised, apiService is left null.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pk.pitb.gov.cylero.network.ApiService;

import app.ui.util.AppConfig;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public ApiService apiService;
    /**
     * Wrapper trust manager: each client or server check is forwarded to the platform default
     * manager, so certificates are judged against the device's installed roots.
     */
    public final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        // Certificate checks of the platform's default trust store
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                // A new factory is built on every check. Init with a null KeyStore loads the
                // platform default trust store, and its first manager is cast to X509TrustManager.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                return (X509TrustManager) factory.getTrustManagers()[0];
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // Algorithm or key store errors become a CertificateException, so the check throws
                // rather than returning normally.
                throw new CertificateException(e);
            }
        }
    }};

    public ApiClient() {
        try {
            // TLSv1.2 context; null key managers select the provider default, and the wrapper
            // above is its only trust manager.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManagers, new SecureRandom());
            // Read, connect and write timeouts are each 300 s, i.e. 5 minutes. OkHttp takes the
            // trust manager alongside the socket factory, and passing trustManagers[0] keeps both
            // on the same wrapper.
            OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(300L, TimeUnit.SECONDS)
                    .connectTimeout(300L, TimeUnit.SECONDS).writeTimeout(300L, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor())
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) this.trustManagers[0])
                    .build();
            // This Gson reads and writes only fields marked @Expose, so a model field without that
            // annotation keeps its default after parsing.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("'yyyy'-'MM'-'dd' 'HH':'mm':'ss'")
                    .create();

            Retrofit retrofit = (new Retrofit.Builder())
                    .baseUrl(AppConfig.apiUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // main-thread callbacks, as on Android: Retrofit 2.9 only assumes them where java.vm.name is Dalvik
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            // Retrofit generates the ApiService implementation from its annotated methods.
            apiService = retrofit.create(ApiService.class);
        } catch (NoSuchAlgorithmException e) {
            // On either exception the stack trace is printed and construction ends with apiService
            // still null.
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs each request and response under the "Retrofit" tag. Of a request only the header names
     * and the body's size are logged, so no password or header value reaches the device log.
     */
    public class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // t1 is taken before chain.proceed, so the reported time spans the whole trip down the
            // rest of the chain.
            long t1 = System.nanoTime();
            // For an interceptor added with addInterceptor, chain.connection() is null, so this
            // log line shows "null" there.
            String requestLog = String.format(
                    "Sending request %s on %s%n%s",
                    request.url(),
                    chain.connection(),
                    request.headers().names()
            );
            // Of a POST body only its length is logged, so no uploaded file is read for the log. If
            // the length can't be had, the placeholder text "did not work" is logged instead.
            if (request.method().compareToIgnoreCase("post") == 0) {
                final Request copy = request.newBuilder().build();
                String postBodyString = "did not work";
                try {
                    // contentLength() is -1 when the size is unknown, e.g. for a streamed body,
                    // which logs "-1-byte body".
                    postBodyString = copy.body().contentLength() + "-byte body";
                } catch (IOException e) {
                }
                requestLog = "\n" + requestLog + "\n" + postBodyString;
            }
            Log.d("Retrofit", "request\n" + requestLog);
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // (t2 - t1) / 1e6 turns nanoseconds into milliseconds, e.g. 152,300,000 ns prints as
            // 152.3ms.
            String responseLog = String.format(
                    "Received response for %s in %.1fms%n%s",
                    response.request().url(),
                    (t2 - t1) / 1e6d,
                    response.headers()
            );
            // string() reads the whole body into memory and consumes it. The response is therefore
            // rebuilt below around a new body made from that string; the original would reach
            // Retrofit already exhausted.
            String bodyString = response.body().string();
            Log.d("Retrofit", "response\n" + responseLog + "\n" + bodyString);
            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyString))
                    .build();
        }
    }
}
