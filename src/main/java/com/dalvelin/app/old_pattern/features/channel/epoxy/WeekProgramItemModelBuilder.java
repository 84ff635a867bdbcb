package com.dalvelin.app.old_pattern.features.channel.epoxy;

/**
 * Builder setters of {@link WeekProgramItemModel}.
 */
public interface WeekProgramItemModelBuilder {
    /**
     * @param ids values identifying the model
     * @return this, for chaining config
     */
    WeekProgramItemModelBuilder ids(Number... ids);

    /**
     * Each setter returns the builder so calls can be chained, as buildModels does.
     */
    WeekProgramItemModelBuilder setTime(String time);

    WeekProgramItemModelBuilder setProgram(String program);

    WeekProgramItemModelBuilder setCurrent(boolean isCurrent);

    WeekProgramItemModelBuilder setPrevious(boolean isPrevious);
}
