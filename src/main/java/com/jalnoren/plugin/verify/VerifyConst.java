package com.jalnoren.plugin.verify;

/** Pictures of the local quiz: question q<n> is question[n-1], answer a<n> is answer[n-1]. */
public class VerifyConst {
    public static int[] question = {
            R.drawable.q1_verify, R.drawable.q2_verify, R.drawable.q3_verify,
            R.drawable.q4_verify
    };

    public static int[] answer = {
            R.drawable.a1_verify, R.drawable.a2_verify, R.drawable.a3_verify,
            R.drawable.a4_verify, R.drawable.a5_verify, R.drawable.a6_verify,
            R.drawable.a7_verify, R.drawable.a8_verify, R.drawable.a9_verify,
            R.drawable.a10_verify, R.drawable.a11_verify, R.drawable.a12_verify
    };
}
