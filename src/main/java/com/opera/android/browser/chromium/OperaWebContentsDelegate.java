package com.opera.android.browser.chromium;
public class OperaWebContentsDelegate { }
