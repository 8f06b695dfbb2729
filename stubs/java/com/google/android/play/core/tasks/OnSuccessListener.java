/*
 * Stand-in for the Play Core library's tasks (not served here): told a task's result on success.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
