/*
 * Observer that writes each Boolean it receives into one slot of the shared
 * MainService.badgeStates list, using the mode as the slot index, and then calls
 * MainService.updateNotification on the target service. Modes 0, 1 and 2 each write only their own
 * slot.
 */
package unnamed;

import java.util.List;

import tool.cleaner.phonebooster.service.MainService;

import androidx.lifecycle.Observer;

public final class MainServiceEventObserver<T> implements Observer {
   public final int mode;
   public final Object target;

   @Override
   public final void onChanged(Object value) {
      Boolean event;
      List<Boolean> states;
      // The mode is the index of the state slot the event updates
      switch(mode) {
         case 0:
            // The value is cast to Boolean, so the observed data must carry Booleans; a null value
            // is stored as null.
            Boolean firstEvent = (Boolean)value;
            states = MainService.badgeStates;
            // List.set only replaces an element and never grows the list, so badgeStates must
            // already hold at least mode + 1 elements.
            states.set(0, firstEvent);
            MainService.updateNotification((MainService)target);
            return;
         case 1:
            event = (Boolean)value;
            states = MainService.badgeStates;
            states.set(1, event);
            MainService.updateNotification((MainService)target);
            return;
         case 2:
            event = (Boolean)value;
            states = MainService.badgeStates;
            states.set(2, event);
            MainService.updateNotification((MainService)target);
            return;
         default:
            // Modes other than 0 to 2 raise a NullPointerException.
            throw null;
      }
   }

   public MainServiceEventObserver(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
