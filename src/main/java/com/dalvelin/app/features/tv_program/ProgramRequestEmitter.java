/*
 * Starts the program download when the Single is subscribed. It builds a GET request asking for
 * JSON, enqueues it on a new OkHttp client, and lets ProgramCallback complete the emitter from
 * OkHttp's callback thread.
 */
package com.dalvelin.app.features.tv_program;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import okhttp3.OkHttpClient;
import okhttp3.Request;

final class ProgramRequestEmitter implements SingleOnSubscribe {
   public static final ProgramRequestEmitter INSTANCE = new ProgramRequestEmitter();

   @Override
   public final void subscribe(final SingleEmitter emitter) {
      OkHttpClient client = new OkHttpClient();
      Request.Builder builder = new Request.Builder();
      builder.url("https://s.programma.space/channels/pokazz/program/nearest/");
      builder.addHeader("Accept", "application/json");
      // enqueue is asynchronous, so subscribe returns at once and the emitter is completed later.
      client.newCall(builder.build()).enqueue(new ProgramCallback(emitter));
   }
}
