/*
 * Stand-in for the Play Core library's tasks (not served here): told when a task completes,
 * successfully or not.
 */
package com.google.android.play.core.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<ResultT> {
    void onComplete(@NonNull Task<ResultT> task);
}
