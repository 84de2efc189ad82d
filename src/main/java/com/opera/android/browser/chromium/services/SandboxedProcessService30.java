package com.opera.android.browser.chromium.services;

import unnamed.SandboxedChildProcessService;

/**
 * Adds no behaviour; only the numbered class name sets it apart.
 */
public class SandboxedProcessService30 extends SandboxedChildProcessService {}
