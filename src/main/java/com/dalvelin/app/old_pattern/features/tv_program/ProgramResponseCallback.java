package com.dalvelin.app.old_pattern.features.tv_program;

import g.a.g.b.h_2;

import i.d0.d.i_2;
import i.d0.d.w;
import i.y.a0;

import java.io.IOException;
import java.util.Map;

import k.c0;
import k.d0;
import k.e_2;
import k.f_2;

public final class ProgramResponseCallback implements f_2 {
    final h_2 emitter;

    ProgramResponseCallback(h_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(e_2 call, c0 response) {
        i_2.e(call, "call");
        i_2.e(response, "response");
        try {
            j.a.l.a json = j.a.l.i_2.b(null, JsonConfigurer.instance, 1, null);
            j.a.b type = j.a.h.a.b(j.a.h.a.d(w.a), j.a.h.a.a(ProgramItem.Companion.a()));
            d0 body = response.a();
            String obj;
            // A missing body decodes as an empty array.
            if (body == null || (obj = body.l()) == null) {
                obj = "[]";
            }
            Map programItems = (Map) json.a(type, obj);
            this.emitter.onSuccess(programItems);
        } catch (Exception e) {
            // Decode errors are only printed, so the single never emits in that case.
            System.out.print(e.getLocalizedMessage());
        }
    }

    @Override
    public void b(e_2 call, IOException e) {
        i_2.e(call, "call");
        i_2.e(e, "e");
        // The error is emitted first, so the following empty map is not delivered.
        this.emitter.b(e);
        this.emitter.onSuccess(a0.e());
    }
}
