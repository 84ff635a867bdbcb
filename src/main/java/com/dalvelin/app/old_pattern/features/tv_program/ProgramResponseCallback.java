/*
 * Completes the RxJava single with the decoded program map. Each response body is parsed as a JSON
 * object with string keys whose values are lists of ProgramItem. Network failures reach the
 * emitter as errors.
 */
package com.dalvelin.app.old_pattern.features.tv_program;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

public final class ProgramResponseCallback implements Callback {
    final SingleEmitter emitter;

    ProgramResponseCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            // Built for each response, with JsonConfigurer's lenient settings and skipping of
            // unknown keys.
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurer.instance);
            kotlinx.serialization.KSerializer type = kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ProgramItem.Companion.serializer()));
            ResponseBody body = response.body();
            String obj;
            // body.string() reads the whole body and closes it, so it is read only once here.
            if (body == null || (obj = body.string()) == null) {
                obj = "[]";
            }
            // Example: an object with key A holding two item objects decodes to a map from A to a
            // list of two ProgramItem values.
            Map programItems = (Map) json.decodeFromString(type, obj);
            this.emitter.onSuccess(programItems);
        } catch (Exception e) {
            // Decode errors are printed and end the single with the error.
            System.out.print(e.getLocalizedMessage());
            this.emitter.onError(e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        this.emitter.onError(e);
        this.emitter.onSuccess(MapsKt.emptyMap());
    }
}
