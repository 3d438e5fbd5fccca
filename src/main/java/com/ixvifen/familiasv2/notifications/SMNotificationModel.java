/*
 * Keeps the most recently tapped notification in static fields until removeInstance clears both
 * fields. isUserPushNotification checks it against the logged-in user.
 */
package com.ixvifen.familiasv2.notifications;

import android.content.Context;

import com.ixvifen.familiasv2.utils.SPHelper;

public class SMNotificationModel {

  private static SMNotificationModel instance;
  private static SMNotification notification;

  /**
   * The latest tapped notification replaces one still parked.
   */
  public static void initInstance(SMNotification _notification) {
    instance = new SMNotificationModel(_notification);
  }

  public static SMNotificationModel getInstance() {
    return instance;
  }

  public SMNotification getNotification() {
    return notification;
  }

  private SMNotificationModel(SMNotification notification) {
    // The notification is static, so every instance returns the latest one passed to initInstance.
    SMNotificationModel.notification = notification;
  }

  public static void removeInstance() {
    instance = null;
    notification = null;
  }

  public static boolean isUserPushNotification(Context context) {
    // Compares the user's PersonaId with the notification's hijoId, ignoring case. A saved
    // context, a user and a parked notification must all exist, or this throws
    // NullPointerException.
    return SPHelper.getInstance(context).getContexto().Usuario.PersonaId.equalsIgnoreCase(notification.getHijoId());
  }
}
