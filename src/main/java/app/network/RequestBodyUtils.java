package app.network;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend client: Retrofit services on BASE_URL, and JSON request bodies.
 */
public class RequestBodyUtils {
    /** The backend (the stand-in on this machine). */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static OkHttpClient client = new OkHttpClient();
    public static Retrofit retrofit;

    /**
     * A service on the current BASE_URL; Retrofit is built again when BASE_URL has changed.
     */
    public static synchronized <T> T create(Class<T> serviceClass) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }

    /** The payload as a JSON body. */
    public static RequestBody jsonBody(Object payload) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(payload));
    }
}
