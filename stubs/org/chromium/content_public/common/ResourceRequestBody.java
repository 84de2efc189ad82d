package org.chromium.content_public.common;

/** Stands in for the browser engine's body of a request: it keeps the body in its encoded form. */
public class ResourceRequestBody {
    private final byte[] encodedNativeForm;

    private ResourceRequestBody(byte[] encodedNativeForm) {
        this.encodedNativeForm = encodedNativeForm;
    }

    public static ResourceRequestBody createFromEncodedNativeForm(byte[] encodedNativeForm) {
        return encodedNativeForm == null ? null : new ResourceRequestBody(encodedNativeForm);
    }
}
