// Stand-in for the vision SDK's lite new-instance schema (its copy of the lite protobuf runtime's
// schema that makes new message instances), held by the app's SchemaRegistry.
package com.google.android.gms.internal.vision;

public final class e0 {
}
