/*
 * Sends one JSON POST request off the main thread and hands the raw response body to a callback on
 * the main thread. execute takes the URL first and the JSON string second; the bearer token and
 * company id headers are read from CONS.LOGADO when the request is sent. If the network call
 * fails, the callback receives null.
 */
package com.belnofen.onedroid.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Comunicador extends AsyncTask<String, Void, String> {

    private final OkHttpClient client = new OkHttpClient();
    private Callback callback;

    public Comunicador(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = params[0];
        String json = params[1];
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        // With no logged-in user the request still goes out, with an empty bearer token and
        // company id "0".
        String token = "";
        String idEmpresa = "0";
        if (CONS.LOGADO != null) {
            token = CONS.LOGADO.getToken();
            idEmpresa = CONS.LOGADO.getIdEmpresa();
        }

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("idEmpresa", idEmpresa)
                .build();
        Log.i("ONEDROID", request.toString());

        try (Response response = client.newCall(request).execute()) {
            // The body is read in full before try-with-resources closes the response; the status
            // code is not inspected, so a non-2xx body is passed on the same way.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // onPostExecute runs on the main thread, so the callback may update views and show toasts.
        callback.onResult(s);
    }

    public interface Callback {
        void onResult(String result);
    }

}
