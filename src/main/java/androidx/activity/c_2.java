/*
 * Runs one of many small deferred actions, chosen by the integer task id q, against the target
 * object r, so one Runnable class can be posted to handlers, executors or views for unrelated
 * jobs. The constructor stores both values and run() switches on the id, casting r to the type
 * that branch expects. If an id is paired with a target of another type, the cast throws
 * ClassCastException. The branches cover activity recreation and menu refresh, database, stream
 * and preference work, sign-out, and UI updates in the app's screens. The branches share no state
 * beyond the two final fields.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ae.PlayerControllers;
import ae.PlayerStateHolder;

import b1.ActivityRecreator;
import b1.b_2;
import b1.e_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ro2mary.android.R;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dd.w_2;

import ed.StreamControllerHolder;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import databinding.NewMenuBinding;
import databinding.OrderTypeFragmentBinding;

import nd.h0_2;
import nd.y_2;

import s7.TaskExecutorHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import z6.AuthManager;

import zc.b1_2;

public final class c_2 implements Runnable {
    /**
     * Target of the action. Its runtime type must match what the branch for q casts it to, and it
     * is never reassigned.
     */
    public final Object r;
    /**
     * Task id that picks the branch in run(). Id 8 and any id not listed fall to the default
     * branch, which treats r as a PreMadeStep1Activity.
     */
    public final int q;

    /**
     * Stores the pair unchanged. No check ties taskId to the type of target, so a mismatch only
     * shows when run() casts.
     */
    public c_2(Object target, int taskId) {
        this.q = taskId;
        this.r = target;
    }

    @Override
    public final void run() {
        int taskId = this.q;
        // Starts as 1. Only the reflective relaunch in case 3 clears it, when that relaunch cannot
        // complete, and 0 then triggers the plain recreate() fallback.
        int handled = 1;
        switch (taskId) {
            case 0:
                ((ComponentActivity) this.r).invalidateOptionsMenu();
                return;
            case 1:
                // Runs the pending runnable at most once. It is cleared after it runs, so a later
                // run finds null and does nothing.
                ReportFullyDrawnExecutorImpl notifier = (ReportFullyDrawnExecutorImpl) this.r;
                Runnable runnable = notifier.r;
                if (runnable != null) {
                    runnable.run();
                    notifier.r = null;
                    return;
                }
                return;
            case 2:
                ((OnBackPressedDispatcher) this.r).onBackPressed();
                return;
            case 3:
                Activity activity = (Activity) this.r;
                int flag = b1.a_2.c;
                // A finishing activity is not recreated; the branch just returns.
                if (!activity.isFinishing()) {
                    Class<?> cls = ActivityRecreator.a;
                    // From API 28 (Android P) the platform recreate() is used directly. The
                    // reflective path below applies only to older releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        return;
                    } else if (!ActivityRecreator.a() || ActivityRecreator.f != null) {
                        if (ActivityRecreator.e != null || ActivityRecreator.d != null) {
                            // Relaunch through reflection; fall back to recreate() when that is not possible
                            try {
                                Object token = ActivityRecreator.c.get(activity);
                                // The token and the activity thread read through c and b must both
                                // be non-null. A null from either sets handled to 0, so the
                                // activity is recreated normally.
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityRecreator.a_2 activityLifecycleCallbacks = new ActivityRecreator.a_2(activity);
                                        // The callbacks are registered before the relaunch. The
                                        // d_2 posted with the token is queued on handler g ahead
                                        // of the e_2 posted after the relaunch call.
                                        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                                        Handler handler = ActivityRecreator.g;
                                        handler.post(new b1.d_2(activityLifecycleCallbacks, token));
                                        try {
                                            if (ActivityRecreator.a()) {
                                                Method method = ActivityRecreator.f;
                                                Boolean falseValue = Boolean.FALSE;
                                                // Passes the token plus eight fixed arguments (null,
                                                // 0 or false) to method f on the activity thread.
                                                method.invoke(activityThread, token, null, null, 0, falseValue, null, null, falseValue, falseValue);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable error) {
                                            // On failure, e_2 is still posted for the registered
                                            // callbacks before the error is rethrown. The outer
                                            // catch then clears handled and the activity is
                                            // recreated.
                                            ActivityRecreator.g.post(new e_2(application, activityLifecycleCallbacks));
                                            throw error;
                                        }
                                        // Posted on success too, so e_2 runs for the callbacks
                                        // whichever way the relaunch ends.
                                        handler.post(new e_2(application, activityLifecycleCallbacks));
                                    } else {
                                        handled = 0;
                                    }
                                } else {
                                    handled = 0;
                                }
                            } catch (Throwable ignored) {
                                handled = 0;
                            }
                            if (handled == 0) {
                                activity.recreate();
                                return;
                            }
                            return;
                        }
                        activity.recreate();
                        return;
                    } else {
                        activity.recreate();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ((androidx.emoji2.text.k_2.b_2) this.r).c();
                return;
            case 5:
                o2.j_2 tracker = (o2.j_2) this.r;
                // Takes lock l before the lock of i; keep this order in any code that holds both.
                synchronized (tracker.l) {
                    tracker.g = false;
                    o2.j_2.b_2 tableState = tracker.i;
                    synchronized (tableState) {
                        // Resets every flag in b to false and sets d, both while holding i's own
                        // lock.
                        Arrays.fill(tableState.b, false);
                        tableState.d = true;
                    }
                }
                return;
            case 6:
                o2.q_2 holder = (o2.q_2) this.r;
                // Throws if the target is null, before q.a() is ever called.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.q.a();
                return;
            case 7:
                TaskExecutorHolder executorHolder = (TaskExecutorHolder) this.r;
                // Wraps the holder in a new b_2 with id 3 and queues it on the holder's executor
                // instead of running it on this thread.
                executorHolder.taskExecutor.execute(new b_2(executorHolder, 3));
                return;
            // Handles id 8 and every id without its own case.
            default:
                PreMadeStep1Activity preMadeStep1Activity = (PreMadeStep1Activity) this.r;
                preMadeStep1Activity.refreshViews();
                return;
            case 9:
                ((zc.l_2) this.r).b.start();
                return;
            case 10:
                ((b1_2) this.r).a.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
                return;
            case 11:
                dd.a_2 stream = (dd.a_2) this.r;
                w_2 streamState = stream.i;
                // The state must still be Backoff when this runs. It then moves to Initial, g() is
                // called, and d() is checked to confirm the stream started.
                hl.BuildInfo.checkState(streamState == w_2.Backoff, "State should still be backoff but was %s", streamState);
                stream.i = w_2.Initial;
                stream.g();
                hl.BuildInfo.checkState(stream.d(), "Stream should have started", new Object[0]);
                return;
            case 12:
                StreamControllerHolder.StreamRetryTask retryTask = (StreamControllerHolder.StreamRetryTask) this.r;
                // Checks the calling thread first. A null scheduled means nothing is pending, so
                // the task is skipped; otherwise it is marked done before the task runs.
                retryTask.this$0.checkThread();
                if (retryTask.scheduled != null) {
                    retryTask.markDone();
                    retryTask.task.run();
                    return;
                }
                return;
            case 13:
                y_2 preferenceQueue = (y_2) this.r;
                // Holds the lock on d for the whole loop and the write. Each entry is followed by
                // separator c, so entries "a" and "b" with c "," give "a,b,", and an empty d
                // stores "".
                synchronized (preferenceQueue.d) {
                    SharedPreferences.Editor editor = preferenceQueue.a.edit();
                    String key = preferenceQueue.b;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : preferenceQueue.d) {
                        builder.append(entry);
                        builder.append(preferenceQueue.c);
                    }
                    // commit() writes synchronously on this thread, unlike apply().
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 14:
                h0_2.a_2 timeoutTask = (h0_2.a_2) this.r;
                Objects.requireNonNull(timeoutTask);
                // Logs the intent's action under the FirebaseMessaging tag, then calls a() on the
                // task.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + timeoutTask.a.getAction() + " App may get closed.");
                timeoutTask.a();
                return;
            case 15:
                PlayerStateHolder playerStateHolder = (PlayerStateHolder) this.r;
                PlayerControllers playerControllers = playerStateHolder.controllers;
                // Both controllers receive the same active flag, so they stay in step.
                boolean it = playerStateHolder.active;
                playerControllers.primary.setActive(it);
                playerControllers.secondary.setActive(it);
                return;
            case 16:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.r;
                Objects.requireNonNull(editProfileActivity);
                // Sign-out runs in this order: the auth manager logs out, then the Google client
                // signs out. That client is built with an ID token for the app's client id and an
                // email request. After that, the config, session store and feature flags are
                // cleared before the auth screen opens.
                AuthManager.getInstance().logOut();
                GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                optionsBuilder.requestIdToken(hl.BuildInfo.getClientId(editProfileActivity));
                optionsBuilder.requestEmail();
                new guest.GuestLoginPresenter(editProfileActivity, optionsBuilder.build()).signOut();
                core.AppConfig.getInstance().clear();
                ai.SessionStore.INSTANCE.clear();
                utils.FeatureFlags.getInstance().update(null);
                // Opens AuthActivity with from_delete set to true, then finishes this screen so
                // back navigation does not return to it.
                Intent intent = new Intent(editProfileActivity, AuthActivity.class);
                intent.putExtra("from_delete", true);
                editProfileActivity.startActivity(intent);
                editProfileActivity.finish();
                return;
            case 17:
                CartFragment cartFragment = (CartFragment) this.r;
                int cartDefault = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The checkout flag is cleared even when the fragment is detached or its activity
                // is not a BaseActivity.
                cartFragment.isCheckingOut = false;
                FragmentActivity activity2 = cartFragment.getActivity();
                if (activity2 != null) {
                    // Only a BaseActivity host receives the ActivityAction; a null host or any
                    // other type skips it.
                    BaseActivity baseActivity = (BaseActivity) (activity2 instanceof BaseActivity ? activity2 : null);
                    CartFragment.ActivityAction callback = new CartFragment.ActivityAction(cartFragment);
                    if (baseActivity != null) {
                        callback.invoke(baseActivity);
                        return;
                    }
                    return;
                }
                return;
            case 18:
                Function1 listener = (Function1) this.r;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Calls the listener with false as its argument.
                listener.invoke(Boolean.FALSE);
                return;
            case 19:
                LoyaltyActivity.CardLayoutListener loyaltyCallback = (LoyaltyActivity.CardLayoutListener) this.r;
                // Reads the card's drawing cache into a width*height pixel array, starting at the
                // top-left corner, with a row stride equal to the width.
                loyaltyCallback.this$0.card.buildDrawingCache();
                Bitmap bitmap = loyaltyCallback.this$0.card.getDrawingCache();
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int[] pixels = new int[height * width];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                int length = pixels.length;
                int redSum = 0;
                int blueSum = 0;
                int greenSum = 0;
                int count = 0;
                // Sums each channel over all pixels, and the average uses integer division. For
                // example, a card whose pixels are all (200, 200, 200) averages 600*n/(3n) = 200,
                // which is above 127. A card of all (100, 100, 100) averages 100 and leaves the
                // colours as they are.
                for (int index = 0; index < length; index++) {
                    int pixel = pixels[index];
                    redSum += Color.red(pixel);
                    greenSum += Color.green(pixel);
                    blueSum += Color.blue(pixel);
                    count++;
                }
                // Bright card background: switch the card texts to black
                if ((blueSum + redSum + greenSum) / (count * 3) > 127) {
                    LoyaltyActivity loyaltyActivity = loyaltyCallback.this$0;
                    // Four text views (tier, card number label, card number and customer name) are
                    // set to the black colour resource. On a dark card this branch changes
                    // nothing.
                    loyaltyActivity.tier.setTextColor(ContextCompat.getColor(loyaltyActivity, R.color.black));
                    LoyaltyActivity loyaltyActivity2 = loyaltyCallback.this$0;
                    loyaltyActivity2.cardNumberLabel.setTextColor(ContextCompat.getColor(loyaltyActivity2, R.color.black));
                    LoyaltyActivity loyaltyActivity3 = loyaltyCallback.this$0;
                    loyaltyActivity3.cardNumber.setTextColor(ContextCompat.getColor(loyaltyActivity3, R.color.black));
                    LoyaltyActivity loyaltyActivity4 = loyaltyCallback.this$0;
                    loyaltyActivity4.customerName.setTextColor(ContextCompat.getColor(loyaltyActivity4, R.color.black));
                    return;
                }
                return;
            case 20:
                NewMenuFragment newMenuFragment = (NewMenuFragment) this.r;
                Intrinsics.checkNotNullParameter(newMenuFragment, "this$0");
                // The menu views are hidden and the empty view and message shown. The binding is
                // re-read before each step, and a null binding throws.
                NewMenuBinding newMenuBinding = newMenuFragment.binding;
                if (newMenuBinding != null) {
                    newMenuBinding.menuContent.setVisibility(View.GONE);
                    NewMenuBinding newMenuBinding2 = newMenuFragment.binding;
                    if (newMenuBinding2 != null) {
                        newMenuBinding2.menuHeader.setVisibility(View.GONE);
                        NewMenuBinding newMenuBinding3 = newMenuFragment.binding;
                        if (newMenuBinding3 != null) {
                            newMenuBinding3.menuTabs.setVisibility(View.GONE);
                            NewMenuBinding newMenuBinding4 = newMenuFragment.binding;
                            if (newMenuBinding4 != null) {
                                newMenuBinding4.menuList.setVisibility(View.GONE);
                                NewMenuBinding newMenuBinding5 = newMenuFragment.binding;
                                if (newMenuBinding5 != null) {
                                    newMenuBinding5.menuBanner.setVisibility(View.GONE);
                                    NewMenuBinding newMenuBinding6 = newMenuFragment.binding;
                                    if (newMenuBinding6 != null) {
                                        newMenuBinding6.menuSearch.setVisibility(View.GONE);
                                        NewMenuBinding newMenuBinding7 = newMenuFragment.binding;
                                        if (newMenuBinding7 != null) {
                                            newMenuBinding7.emptyView.setVisibility(View.VISIBLE);
                                            NewMenuBinding newMenuBinding8 = newMenuFragment.binding;
                                            if (newMenuBinding8 != null) {
                                                newMenuBinding8.emptyMessage.setVisibility(View.VISIBLE);
                                                NewMenuBinding newMenuBinding9 = newMenuFragment.binding;
                                                if (newMenuBinding9 != null) {
                                                    // The toolbar is hidden last, after the empty view
                                                    // and message are shown.
                                                    newMenuBinding9.menuToolbar.setVisibility(View.GONE);
                                                    return;
                                                } else {
                                                    // This call always throws, so the throw null after
                                                    // it is never reached. Each else branch below ends
                                                    // the same way.
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 21:
                OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.r;
                Intrinsics.checkNotNullParameter(orderTypeFragment, "this$0");
                OrderTypeFragmentBinding orderTypeFragmentBinding = orderTypeFragment.binding;
                if (orderTypeFragmentBinding != null) {
                    // Collapses the sliding panel. A missing binding throws, as in case 20.
                    orderTypeFragmentBinding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
