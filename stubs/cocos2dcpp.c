/* Stand-in for the game's native library libcocos2dcpp: only the reward call of MetapsReceiver. */
#include <jni.h>
#include <stdio.h>

static long total;

JNIEXPORT void JNICALL
Java_jp_ixratra_escape_nyanko_MetapsReceiver_GetRewardPoint(JNIEnv *env, jclass cls, jint points)
{
	total += points;
	fprintf(stderr, "GetRewardPoint %d, total %ld\n", (int) points, total);
}
