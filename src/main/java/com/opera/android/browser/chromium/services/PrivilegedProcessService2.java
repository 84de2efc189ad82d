package com.opera.android.browser.chromium.services;

import unnamed.ChildProcessServiceFactory;

/**
 * Adds no behaviour; only the numbered class name sets it apart.
 */
public class PrivilegedProcessService2 extends ChildProcessServiceFactory {}
