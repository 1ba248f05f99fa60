/*
 * Stand-in for the native side of the Mono for Android runtime: the functions that Runtime.register
 * binds to the n_ natives of the peers. Each boxes its arguments, hands the call to
 * mono.android.Runtime.invoke, which calls the managed object of the peer, and unboxes the result.
 * An exception thrown there stays pending, so it reaches the Java caller of the native.
 */
#include <string.h>
#include <jni.h>

static jclass runtime_class, object_class, integer_class;
static jmethodID invoke_method, integer_value_of, int_value, long_value, boolean_value;

static jobject
call (JNIEnv *env, jobject self, const char *name, jsize argc, jobject *argv)
{
	jobjectArray args = (*env)->NewObjectArray (env, argc, object_class, NULL);
	for (jsize i = 0; i < argc; i++)
		(*env)->SetObjectArrayElement (env, args, i, argv [i]);
	return (*env)->CallStaticObjectMethod (env, runtime_class, invoke_method, self, (*env)->NewStringUTF (env, name), args);
}

static jobject
box_int (JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod (env, integer_class, integer_value_of, value);
}

/* A null result is what a thrown exception leaves: the caller sees the exception, not the 0. */
static jint
unbox_int (JNIEnv *env, jobject result)
{
	return result == NULL ? 0 : (*env)->CallIntMethod (env, result, int_value);
}

static jint
get_count (JNIEnv *env, jobject self)
{
	return unbox_int (env, call (env, self, "getCount", 0, NULL));
}

static jlong
get_item_id (JNIEnv *env, jobject self, jint position)
{
	jobject argv [] = { box_int (env, position) };
	jobject result = call (env, self, "getItemId", 1, argv);
	return result == NULL ? 0 : (*env)->CallLongMethod (env, result, long_value);
}

static jobject
get_item (JNIEnv *env, jobject self, jint position)
{
	jobject argv [] = { box_int (env, position) };
	return call (env, self, "getItem", 1, argv);
}

static jobject
get_view (JNIEnv *env, jobject self, jint position, jobject convert_view, jobject parent)
{
	jobject argv [] = { box_int (env, position), convert_view, parent };
	return call (env, self, "getView", 3, argv);
}

static void
fill_values (JNIEnv *env, jobject self, jint position, jobject view)
{
	jobject argv [] = { box_int (env, position), view };
	call (env, self, "fillValues", 2, argv);
}

static jobject
generate_view (JNIEnv *env, jobject self, jint position, jobject parent)
{
	jobject argv [] = { box_int (env, position), parent };
	return call (env, self, "generateView", 2, argv);
}

static jint
get_swipe_layout_resource_id (JNIEnv *env, jobject self, jint position)
{
	jobject argv [] = { box_int (env, position) };
	return unbox_int (env, call (env, self, "getSwipeLayoutResourceId", 1, argv));
}

static jboolean
is_view_from_object (JNIEnv *env, jobject self, jobject view, jobject object)
{
	jobject argv [] = { view, object };
	jobject result = call (env, self, "isViewFromObject", 2, argv);
	return result == NULL ? JNI_FALSE : (*env)->CallBooleanMethod (env, result, boolean_value);
}

static jobject
instantiate_item (JNIEnv *env, jobject self, jobject container, jint position)
{
	jobject argv [] = { container, box_int (env, position) };
	return call (env, self, "instantiateItem", 2, argv);
}

static void
destroy_item (JNIEnv *env, jobject self, jobject container, jint position, jobject object)
{
	jobject argv [] = { container, box_int (env, position), object };
	call (env, self, "destroyItem", 3, argv);
}

static JNINativeMethod bridge [] = {
	{ "n_getCount", "()I", get_count },
	{ "n_getItemId", "(I)J", get_item_id },
	{ "n_getItem", "(I)Ljava/lang/Object;", get_item },
	{ "n_getView", "(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", get_view },
	{ "n_fillValues", "(ILandroid/view/View;)V", fill_values },
	{ "n_generateView", "(ILandroid/view/ViewGroup;)Landroid/view/View;", generate_view },
	{ "n_getSwipeLayoutResourceId", "(I)I", get_swipe_layout_resource_id },
	{ "n_isViewFromObject", "(Landroid/view/View;Ljava/lang/Object;)Z", is_view_from_object },
	{ "n_instantiateItem", "(Landroid/view/ViewGroup;I)Ljava/lang/Object;", instantiate_item },
	{ "n_destroyItem", "(Landroid/view/View;ILjava/lang/Object;)V", destroy_item },
};

JNIEXPORT void JNICALL
Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass native_class, jstring name, jstring signature)
{
	const char *method_name = (*env)->GetStringUTFChars (env, name, NULL);
	const char *method_signature = (*env)->GetStringUTFChars (env, signature, NULL);
	size_t i = 0;
	while (i < sizeof (bridge) / sizeof (bridge [0]) && (strcmp (bridge [i].name, method_name) || strcmp (bridge [i].signature, method_signature)))
		i++;
	if (i < sizeof (bridge) / sizeof (bridge [0]))
		(*env)->RegisterNatives (env, native_class, &bridge [i], 1);
	else
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsatisfiedLinkError"), method_name);
	(*env)->ReleaseStringUTFChars (env, name, method_name);
	(*env)->ReleaseStringUTFChars (env, signature, method_signature);
}

JNIEXPORT jint JNICALL
JNI_OnLoad (JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	(*vm)->GetEnv (vm, (void **) &env, JNI_VERSION_1_6);
	runtime_class = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "mono/android/Runtime"));
	object_class = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
	integer_class = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
	invoke_method = (*env)->GetStaticMethodID (env, runtime_class, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	integer_value_of = (*env)->GetStaticMethodID (env, integer_class, "valueOf", "(I)Ljava/lang/Integer;");
	int_value = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Number"), "intValue", "()I");
	long_value = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Number"), "longValue", "()J");
	boolean_value = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z");
	return JNI_VERSION_1_6;
}
