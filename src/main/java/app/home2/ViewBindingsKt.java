/*
 * Binds streak, profile and user data onto Android views through static helpers, each taking the
 * target view as its first parameter. setStreakIcon turns a StreakState's HabitDayType into a
 * switch label through the WhenMappings lookup table and sets one drawable resource.
 * setProfilePicture picks an image from the load state of an ApiStatusUiInfo and, once loading is
 * DONE, hands the user's headshot URL to a Glide request built by buildProfileRequest. The text
 * setters copy single User fields into TextViews or TextInputEditTexts, while setTextOrHide hides
 * its view for blank input. No state is kept between calls beyond the static mapping table.
 */
package app.home2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import api.ApiStatusUiInfo;
import api.LoadState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvoza.core.data.model.habits.HabitDayType;
import com.zalvoza.core.data.model.habits.StreakState;
import com.zalvoza.core.data.model.user.User;

import java.util.Arrays;

import kotlin.text.StringsKt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import logging.AppLogger;

public abstract class ViewBindingsKt {
   /**
    * Does nothing when streakData is null, so the view keeps whatever image it had. A null type
    * maps to label -1 and gets the same drawable as UNKNOWN (label 14) and UPCOMING_REST (label
    * 6). Any enum constant that WhenMappings leaves unassigned keeps slot value 0, and label 0
    * falls to the default branch, which throws NoWhenBranchMatchedException.
    */
   public static final void setStreakIcon(ImageView $this$setStreakIcon, StreakState streakData) {
      Intrinsics.checkNotNullParameter($this$setStreakIcon, "<this>");
      if (streakData != null) {
         HabitDayType type = streakData.getType();
         // The lookup goes by ordinal into a fixed label, so COMPLETED_REST always reaches case 2
         // wherever it sits in the enum, and reordering HabitDayType does not change which branch
         // runs.
         switch (type == null ? -1 : WhenMappings.$EnumSwitchMapping$0[type.ordinal()]) {
            case -1:
            case 14: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231388);
               // getDrawable can return null; in that case the view is left unchanged rather than
               // cleared.
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 1: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231394);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 2: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131230911);
               if (drawable != null) {
                  // Only the COMPLETED_REST branch tints its icon, using a color resolved from the
                  // view's context before the drawable is set.
                  drawable.setTint(ContextCompat.getColor($this$setStreakIcon.getContext(), 2131099799));
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 3: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231395);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 4: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231393);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 5: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231396);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 6: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231388);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 7: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231385);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 8: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231390);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 9:
            // UPCOMING_STEPS and INCOMPLETE_STEPS share one icon.
            case 10: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231392);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 11: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231383);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 12: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231391);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            case 13: {
               Drawable drawable = ContextCompat.getDrawable($this$setStreakIcon.getContext(), 2131231389);
               if (drawable != null) {
                  $this$setStreakIcon.setImageDrawable(drawable);
               }
               break;
            }
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

   }

   /**
    * Chooses the image from status: DONE loads the headshot, LOADING shows the same resource Glide
    * uses as its placeholder, and anything else, including a null status, shows the resource Glide
    * uses on error. With DONE and a null profile the view is not touched at all.
    */
   public static final void setProfilePicture(ImageView $this$setProfilePicture, User profile, ApiStatusUiInfo status) {
      Intrinsics.checkNotNullParameter($this$setProfilePicture, "<this>");
      LoadState loadState;
      if (status != null) {
         loadState = status.getStatus();
      } else {
         loadState = null;
      }

      if (loadState == LoadState.DONE) {
         if (profile != null) {
            String headShotUrl = profile.getHeadShotUrl();
            // isBlank treats a whitespace-only URL like a missing one, so "  " gets the fallback
            // resource instead of starting a Glide request.
            if (headShotUrl != null && !StringsKt.isBlank(headShotUrl)) {
               // into() starts the asynchronous load; the view shows the placeholder first and
               // later the headshot or the error resource.
               buildProfileRequest($this$setProfilePicture, profile).into($this$setProfilePicture);
            } else {
               $this$setProfilePicture.setImageResource(2131231483);
            }
         }
      } else if (loadState == LoadState.LOADING) {
         $this$setProfilePicture.setImageResource(2131230860);
      } else {
         $this$setProfilePicture.setImageResource(2131231435);
      }

   }

   /**
    * Builds, without starting, a Glide request for the headshot URL. It bypasses the memory cache
    * so each bind loads again from the disk cache or the network, lets Glide pick the disk cache
    * strategy, and sets the error and placeholder resources that setProfilePicture also applies
    * directly. The listener only logs failures and never consumes an event.
    */
   private static final RequestBuilder buildProfileRequest(ImageView $this$buildProfileRequest, User profile) {
      RequestBuilder request = ((RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with($this$buildProfileRequest).load(profile != null ? profile.getHeadShotUrl() : null).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).error(2131231435)).placeholder(2131230860)).listener((RequestListener)(new RequestListener() {
         // Returning false lets Glide go on to put the loaded drawable on the target as usual.
         public boolean onProfileReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
         }

         @Override
         public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            AppLogger logger = AppLogger.INSTANCE;
            String value = "GeneralError loading profile picture";
            // The GlideException is passed along so its causes reach the log; returning false then
            // lets Glide show the error resource.
            logger.error(value, (Throwable)e);

            return false;
         }

         @Override
         public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // The cast to Drawable holds because Glide.with(view).load(...) requests a Drawable by
            // default.
            return this.onProfileReady((Drawable)resource, model, target, dataSource, isFirstResource);
         }
      }));
      Intrinsics.checkNotNullExpressionValue(request, "listener(...)");
      return request;
   }

   /**
    * Visibility 0 is View.VISIBLE and 8 is View.GONE, so a null, empty or whitespace-only value
    * removes the view from layout, while a real value makes it visible again even if an earlier
    * call hid it. The old text stays set while the view is hidden.
    */
   public static final void setTextOrHide(TextView $this$setTextOrHide, String value) {
      Intrinsics.checkNotNullParameter($this$setTextOrHide, "<this>");
      if (value != null && !StringsKt.isBlank((CharSequence)value)) {
         $this$setTextOrHide.setVisibility(0);
         $this$setTextOrHide.setText(value);
      } else {
         $this$setTextOrHide.setVisibility(8);
      }

   }

   /**
    * Leaves the existing text in place when profile or email is null. Formatting with "%s" and one
    * string argument yields that string unchanged, so "x" is shown as "x".
    */
   public static final void setEmail(TextView $this$setEmail, User profile) {
      Intrinsics.checkNotNullParameter($this$setEmail, "<this>");
      if (profile != null) {
         String email = profile.getEmail();
         if (email != null) {
            Object[] formatArgs = new Object[]{email};
            String formatPattern = "%s";
            Object[] args = formatArgs;
            String formatted = formatPattern;
            formatted = String.format(formatted, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            $this$setEmail.setText((CharSequence)formatted);
         }
      }

   }

   /**
    * Only writes when a first name exists, so a null profile or null field keeps whatever is
    * already in the input field.
    */
   public static final void setFirstName(TextInputEditText $this$setFirstName, User profile) {
      Intrinsics.checkNotNullParameter($this$setFirstName, "<this>");
      if (profile != null) {
         String firstName = profile.getFirstName();
         if (firstName != null) {
            $this$setFirstName.setText((CharSequence)firstName);
         }
      }

   }

   /**
    * Same rule as setFirstName: a null profile or last name leaves the field's current text in
    * place.
    */
   public static final void setLastName(TextInputEditText $this$setLastName, User profile) {
      Intrinsics.checkNotNullParameter($this$setLastName, "<this>");
      if (profile != null) {
         String lastName = profile.getLastName();
         if (lastName != null) {
            $this$setLastName.setText((CharSequence)lastName);
         }
      }

   }

   /**
    * Same null handling and "%s" pass-through as setEmail, applied to getFullName.
    */
   public static final void setFullName(TextView $this$setFullName, User profile) {
      Intrinsics.checkNotNullParameter($this$setFullName, "<this>");
      if (profile != null) {
         String fullName = profile.getFullName();
         if (fullName != null) {
            Object[] formatArgs = new Object[]{fullName};
            String formatPattern = "%s";
            Object[] args = formatArgs;
            String formatted = formatPattern;
            formatted = String.format(formatted, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            $this$setFullName.setText((CharSequence)formatted);
         }
      }

   }

   /**
    * Same null handling and "%s" pass-through as setEmail, applied to getPhoneNumber.
    */
   public static final void setPhoneNumber(TextView $this$setPhoneNumber, User profile) {
      Intrinsics.checkNotNullParameter($this$setPhoneNumber, "<this>");
      if (profile != null) {
         String phoneNumber = profile.getPhoneNumber();
         if (phoneNumber != null) {
            Object[] formatArgs = new Object[]{phoneNumber};
            String formatPattern = "%s";
            Object[] args = formatArgs;
            String formatted = formatPattern;
            formatted = String.format(formatted, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            $this$setPhoneNumber.setText((CharSequence)formatted);
         }
      }

   }

   // Maps HabitDayType values to the case labels used in setStreakIcon.
   public abstract static class WhenMappings {
      /**
       * Indexed by HabitDayType ordinal; each entry is the fixed switch label setStreakIcon
       * matches on.
       */
      public static final int[] $EnumSwitchMapping$0;

      static {
         // Sized from the enum present at runtime, so any constant not assigned below keeps 0 and
         // reaches the default branch.
         int[] mapping = new int[HabitDayType.values().length];
         try {
            // Each assignment is wrapped on its own so that a constant missing at runtime, which
            // raises NoSuchFieldError, skips only its own label while the rest of the table is
            // still built.
            mapping[HabitDayType.COMPLETED_WORKOUT.ordinal()] = 1;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.COMPLETED_REST.ordinal()] = 2;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.INCOMPLETE_IN_DANGER.ordinal()] = 3;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.INCOMPLETE_BROKEN.ordinal()] = 4;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.UPCOMING_WORKOUT.ordinal()] = 5;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.UPCOMING_REST.ordinal()] = 6;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.FROZEN.ordinal()] = 7;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.COMPLETED_STEPS.ordinal()] = 8;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.UPCOMING_STEPS.ordinal()] = 9;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.INCOMPLETE_STEPS.ordinal()] = 10;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.COMPLETED_STEPS_AND_WORKOUT.ordinal()] = 11;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.INCOMPLETE_IN_DANGER_STEPS.ordinal()] = 12;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.INCOMPLETE_BROKEN_STEPS.ordinal()] = 13;
         } catch (NoSuchFieldError ignored) {}
         try {
            mapping[HabitDayType.UNKNOWN.ordinal()] = 14;
         } catch (NoSuchFieldError ignored) {}
         // The array is published only after every slot is filled, during class initialization,
         // before setStreakIcon can read it.
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
