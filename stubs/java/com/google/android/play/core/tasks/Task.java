/*
 * Stand-in for the Play Core library's tasks (com.google.android.play.core.tasks, not served
 * here): the result of an asynchronous Play Core call.
 */
package com.google.android.play.core.tasks;

import androidx.annotation.NonNull;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    /** The listener runs on the main thread once the task has succeeded. */
    @NonNull
    public abstract Task<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener);

    /** The listener runs on the main thread once the task has completed. */
    @NonNull
    public abstract Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener);
}
