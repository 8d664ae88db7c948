// Stand-in for the Firebase Realtime Database's IgnoreExtraProperties: keys without a matching field are
// ignored when a snapshot is mapped onto the class (DataSnapshot.getValue ignores them for every class).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
