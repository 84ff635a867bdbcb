package com.dalvelin.app;

/**
 * View ids of the screens in features/ and presentation/: the ResourceIds values where ResourceIds
 * holds the id (res/values/public.xml pins R to the same numbers), R.id for the ids it lacks.
 */
public final class ViewIds {
    /**
     * Mixing the two sources only works while public.xml keeps R.id on the same numbers as
     * ResourceIds. A view inflated with one id and looked up with the other depends on that.
     */
    public static final int adsWebView = ResourceIds.adsWebView;
    public static final int changeColor = R.id.changeColor;
    public static final int clearCacheBtn = ResourceIds.clearCacheBtn;
    public static final int companionAdSlot = R.id.companionAdSlot;
    public static final int mail = ResourceIds.mail;
    public static final int mainContainer = ResourceIds.mainContainer;
    public static final int mainScreen = ResourceIds.mainScreen;
    public static final int rvCategories = ResourceIds.rvCategories;
    public static final int rvChannel = ResourceIds.rvChannel;
    public static final int rvTvProgram = ResourceIds.rvTvProgram;
    public static final int telegram = ResourceIds.telegram;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvEmail = R.id.tvEmail;
    public static final int tvTg = R.id.tvTg;
    public static final int tvTgChat = R.id.tvTgChat;
    public static final int version = ResourceIds.version;
    public static final int website = ResourceIds.website;

    /**
     * Not instantiable; the class only groups the id constants.
     */
    private ViewIds() {
    }
}
