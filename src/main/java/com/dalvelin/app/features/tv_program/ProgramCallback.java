/*
 * Completes an RxJava Single from an OkHttp response. The body is decoded as a JSON object whose
 * string keys map to lists of ProgramItem, and the resulting Map is passed to the emitter. Parsing
 * uses a Json instance configured by ClientConfigurer.
 */
package com.dalvelin.app.features.tv_program;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

public final class ProgramCallback implements Callback {
   final SingleEmitter emitter;

   ProgramCallback(SingleEmitter emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onResponse(Call call, Response response) {
      try {
         Json json = JsonKt.Json(Json.Default, ClientConfigurer.CONFIGURER);
         // Serializer for Map<String, List<ProgramItem>>. A top-level value that is not a JSON
         // object makes decodeFromString throw.
         KSerializer serializer = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.ListSerializer(ProgramItem.Companion.serializer()));
         ResponseBody body = response.body();
         String text;
         // An empty body is parsed as an empty map
         if (body == null || (text = body.string()) == null) {
            text = "{}";
         }

         Map programs = (Map)json.decodeFromString(serializer, text);
         this.emitter.onSuccess(programs);
      } catch (Exception e) {
         String localizedMessage = e.getLocalizedMessage();
         System.out.print(localizedMessage);
         this.emitter.tryOnError(e);
      }
   }

   @Override
   public void onFailure(Call call, IOException e) {
      this.emitter.onError(e);
      this.emitter.onSuccess(MapsKt.emptyMap());
   }
}
