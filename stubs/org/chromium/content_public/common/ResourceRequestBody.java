package org.chromium.content_public.common;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ResourceRequestBody {
}
