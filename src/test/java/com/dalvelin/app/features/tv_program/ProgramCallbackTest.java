/*
 * Checks that ProgramCallback, given a 200 response whose body is an HTML page rather than a
 * programme, fails the Single it was created with.
 */
package com.dalvelin.app.features.tv_program;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class ProgramCallbackTest {

    @Test
    public void aProgrammeThatDoesNotParseFailsTheRequest() {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/program/nearest/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create("<html>Maintenance</html>", MediaType.get("text/html")))
                .build();
        // The callback is handed the Single's emitter, so whatever onResponse emits or fails with
        // reaches the test observer.
        Single.create(emitter -> new ProgramCallback(emitter).onResponse(null, response))
                .test()
                .assertError(Exception.class);
    }
}
