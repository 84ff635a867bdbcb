/*
 * Chainable setters for a program-row model; each returns the builder so the next call can follow.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

public interface InnerItemModelBuilder {
    InnerItemModelBuilder id(Number... ids);

    InnerItemModelBuilder time(String time);

    InnerItemModelBuilder name(String name);
}
