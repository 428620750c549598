/*
 * Handles a player command that adds the held item to, or removes a named entry from, one of four
 * colored tiers kept in plugins/CaseOpen/case.yml. Each call reloads the file, checks that the
 * sender is a player with the CaseOpen.Case permission, and reads exactly three arguments as
 * action, name and color. An add renames the held item with the tier's color code and writes it
 * into the lowest free key from Case1 to Case10 under that color. A remove clears every slot whose
 * stored name matches. Outcomes go to callbacks on the Main instance passed in at construction.
 */
package de.BraviNo.CaseOpen;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit CommandExecutor. It keeps no state between calls except the plugin
 * reference, because the YAML file is loaded fresh inside every onCommand call and written back
 * after each change.
 */
public class CMD_case
  implements CommandExecutor
{
  /**
   * Receives every outcome callback this class makes: onCaseAdd, onCaseFull, onCaseDel, caseUsage
   * and noOp. It is package-private and not final, and it is set only by the constructor, so it
   * must be non-null before any command is run.
   */
  Main plugin;

  /**
   * Stores the given instance so that onCommand can reach the plugin's callbacks. Nothing here
   * checks the argument for null. A null instance would only fail later, at the first callback.
   */
  public CMD_case(Main instance)
  {
    this.plugin = instance;
  }

  /**
   * Always returns true, so Bukkit never prints the plugin.yml usage text. Bad input is either
   * handed to plugin.caseUsage or silently ignored.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // The relative path is resolved against the server process's working directory, not the
    // plugin's data folder. java.io.File collapses the doubled separators, so this names
    // plugins/CaseOpen/case.yml.
    File file = new File("plugins//CaseOpen//case.yml");
    // The file is read again on every command, so edits made on disk between commands are picked
    // up. A save that failed on an earlier call is also not remembered: the in-memory changes are
    // dropped and the slot reads as free again. A missing file loads as an empty configuration, so
    // every slot counts as free.
    YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);

    // Senders that are not players, such as the console, skip the whole body and fall through to
    // the final return true without any reply.
    if ((sender instanceof Player))
    {
      // Left unassigned until one of the slot-2 to slot-10 branches sets it. The slot-1 branch
      // writes its keys as literals and never reads this variable.
      int slot;
      Player player = (Player)sender;
      // The permission gates both add and remove. Players without it are handed to plugin.noOp,
      // and the arguments are never looked at.
      if (player.hasPermission("CaseOpen.Case"))
      {
        // Any count other than exactly three arguments goes to plugin.caseUsage, including a bare
        // command with no arguments.
        if (args.length == 3)
        {
          // The arguments are read positionally: args[0] is the action, args[1] the entry name and
          // args[2] the color tier. The color match is exact and case-sensitive, so "Blue" or
          // "green" falls through to return true with no message. Because exactly three arguments
          // are required, a name can be only one word. For example, the args
          // ["add","Legend","gold"] pass this check.
          if ((args[2].equals("blue")) || (args[2].equals("purple")) || (args[2].equals("red")) || (args[2].equals("gold"))) {
            if (args[0] == null)
              return true;
            // An action other than "add" or "remove" matches neither branch. The method then
            // returns true with no message and no file change.
            if (args[0].equals("add")) {
              // An empty hand has no meta to rename.
              if (player.getItemInHand().getItemMeta() == null)
                return true;
              // Slots are probed in order from Case1 to Case10, and the first key that is missing
              // wins, so gaps left by removals are filled before higher numbers are used. For
              // example, if blue holds Case1, Case3 and Case4 after Case2 was removed, the next
              // blue add goes to blue.Case2.
              if (!yaml.contains(args[2] + ".Case1")) {
                // Only the color code differs between these four branches. blue gets §9, purple
                // §5, red §4 and gold §6, which are Minecraft's formatting codes for blue, dark
                // purple, dark red and gold.
                if (args[2].equals("blue")) {
                  // The item is taken from the player's hand at the moment of the command. The add
                  // stores whatever stack is held, including its amount and other metadata.
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  // The color code is put before the raw name argument. For example, "§9" +
                  // "Legend" gives the display name "§9Legend". The remove branch later rebuilds
                  // the same string to find this entry.
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  // The colored name is stored in its own key next to the item. Remove can then
                  // compare it with a plain getString call instead of reading the serialized item.
                  yaml.set(args[2] + ".Case1.Name", "§9" + args[1]);
                  // The stack is read from the hand again after setItemMeta. Bukkit serializes it
                  // as a nested section under Case1.Item.
                  yaml.set(args[2] + ".Case1.Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case1.Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case1.Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case1.Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case1.Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case1.Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case1.Item", player.getItemInHand());
                }
                // The file is written only after both keys are set, so the Name and Item of a slot
                // reach disk in one write.
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  // When slot 1 fails to save, this branch returns at once and onCaseAdd is not
                  // called. The branches for slots 2 to 10 log the failure and still call
                  // onCaseAdd.
                  e.printStackTrace();return true;
                }
                // onCaseAdd receives the display name read back from the hand item, which includes
                // the color code (for example "§6Legend"). onCaseDel, by contrast, receives the
                // bare name argument.
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                // Returning here stops the slot probe, so one add command fills at most one slot.
                return true;
              }if (!yaml.contains(args[2] + ".Case2")) {
                // The slot number is joined into the key. For example, slot = 2 gives
                // "blue.Case2.Name".
                slot = 2;
                // From slot 2 on, the keys are built from slot. For example, with args[2] = "red"
                // and slot = 2, the keys are red.Case2.Name and red.Case2.Item. The writes are the
                // same as in the slot-1 branch.
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                // A failed save is only printed. Execution continues to onCaseAdd even though the
                // entry exists only in memory and is lost when the next command reloads the file.
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                // As in slot 1, the colored display name read back from the held item is what the
                // callback receives.
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case3")) {
                // Reached only when Case1 and Case2 both exist under this color. Each later branch
                // adds one more existing key to that condition.
                slot = 3;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case4")) {
                slot = 4;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case5")) {
                slot = 5;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case6")) {
                slot = 6;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case7")) {
                slot = 7;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case8")) {
                slot = 8;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case9")) {
                slot = 9;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (!yaml.contains(args[2] + ".Case10")) {
                // Case10 is the last slot, so each color tier holds at most ten entries.
                slot = 10;
                if (args[2].equals("blue")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§9" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§9" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("purple")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§5" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§5" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("red")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§4" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§4" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                } else if (args[2].equals("gold")) {
                  ItemStack item = player.getItemInHand();
                  ItemMeta m = item.getItemMeta();
                  m.setDisplayName("§6" + args[1]);
                  item.setItemMeta(m);
                  yaml.set(args[2] + ".Case" + slot + ".Name", "§6" + args[1]);
                  yaml.set(args[2] + ".Case" + slot + ".Item", player.getItemInHand());
                }
                try {
                  yaml.save(file);
                } catch (IOException e) {
                  e.printStackTrace();
                }
                this.plugin.onCaseAdd(player, player.getItemInHand().getItemMeta().getDisplayName());
                return true;
              }if (yaml.contains(args[2] + ".Case10")) {
                this.plugin.onCaseFull(player);
                return true;
              }try {
                yaml.save(file);
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
            else if (args[0].equals("remove")) {
              if (args[2].equals("blue"))
              {
                // The entry matches only if its slot exists and its stored name equals the color
                // code plus the argument. For example, "remove Legend blue" looks for "§9Legend".
                // Entries added under another color are never searched. A name differing only in
                // case does not match.
                if ((yaml.contains(args[2] + ".Case1")) && 
                  (yaml.getString(args[2] + ".Case1.Name").equals("§9" + args[1]))) {
                  // Setting the slot's path to null removes the whole section, Name and Item
                  // together. The key then reads as missing, and the next add can reuse it.
                  yaml.set(args[2] + ".Case1", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  // onCaseDel receives the name without the color code. It is called once for each
                  // slot removed, so a name stored in two slots triggers it twice.
                  this.plugin.onCaseDel(player, args[1]);
                }
                // The checks do not stop after a match. Every slot from 1 to 10 is tested, so all
                // duplicates of a name under this color are removed by one command. The file is
                // saved after each removal.
                if ((yaml.contains(args[2] + ".Case2")) && 
                  (yaml.getString(args[2] + ".Case2.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case2", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case3")) && 
                  (yaml.getString(args[2] + ".Case3.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case3", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case4")) && 
                  (yaml.getString(args[2] + ".Case4.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case4", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case5")) && 
                  (yaml.getString(args[2] + ".Case5.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case5", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case6")) && 
                  (yaml.getString(args[2] + ".Case6.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case6", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case7")) && 
                  (yaml.getString(args[2] + ".Case7.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case7", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case8")) && 
                  (yaml.getString(args[2] + ".Case8.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case8", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case9")) && 
                  (yaml.getString(args[2] + ".Case9.Name").equals("§9" + args[1]))) {
                  yaml.set(args[2] + ".Case9", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                // For slot 10 the existence check and the name comparison are nested rather than
                // joined with &&. A matching Case10 is cleared, saved and reported just like the
                // other slots.
                if (yaml.contains(args[2] + ".Case10")) {
                  if (yaml.getString(args[2] + ".Case10.Name").equals("§9" + args[1])) {
                    yaml.set(args[2] + ".Case10", null);
                    try {
                      yaml.save(file);
                    } catch (IOException e) {
                      e.printStackTrace();
                    }
                    this.plugin.onCaseDel(player, args[1]);
                  }
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
              else if (args[2].equals("purple"))
              {
                // Purple follows the blue logic with the §5 prefix. For example, "remove Legend
                // purple" matches a stored name of "§5Legend".
                if ((yaml.contains(args[2] + ".Case1")) && 
                  (yaml.getString(args[2] + ".Case1.Name").equals("§5" + args[1]))) {
                  // Clearing the section frees purple.Case1 for the next purple add. Other slots
                  // keep their numbers and are not shifted down.
                  yaml.set(args[2] + ".Case1", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  // As with blue, the callback gets the uncolored name once per slot cleared.
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case2")) && 
                  (yaml.getString(args[2] + ".Case2.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case2", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case3")) && 
                  (yaml.getString(args[2] + ".Case3.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case3", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case4")) && 
                  (yaml.getString(args[2] + ".Case4.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case4", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case5")) && 
                  (yaml.getString(args[2] + ".Case5.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case5", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case6")) && 
                  (yaml.getString(args[2] + ".Case6.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case6", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case7")) && 
                  (yaml.getString(args[2] + ".Case7.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case7", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case8")) && 
                  (yaml.getString(args[2] + ".Case8.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case8", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case9")) && 
                  (yaml.getString(args[2] + ".Case9.Name").equals("§5" + args[1]))) {
                  yaml.set(args[2] + ".Case9", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                // Slot 10 for purple uses the same nested check, clearing and callback as the
                // other slots.
                if (yaml.contains(args[2] + ".Case10")) {
                  if (yaml.getString(args[2] + ".Case10.Name").equals("§5" + args[1])) {
                    yaml.set(args[2] + ".Case10", null);
                    try {
                      yaml.save(file);
                    } catch (IOException e) {
                      e.printStackTrace();
                    }
                    this.plugin.onCaseDel(player, args[1]);
                  }
                  try
                  {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
              else if (args[2].equals("red"))
              {
                // Red entries are matched with the §4 prefix. For example, "remove Legend red"
                // finds "§4Legend".
                if ((yaml.contains(args[2] + ".Case1")) && 
                  (yaml.getString(args[2] + ".Case1.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case1", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  // One call per matching red slot, again with the bare name argument.
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case2")) && 
                  (yaml.getString(args[2] + ".Case2.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case2", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case3")) && 
                  (yaml.getString(args[2] + ".Case3.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case3", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case4")) && 
                  (yaml.getString(args[2] + ".Case4.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case4", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case5")) && 
                  (yaml.getString(args[2] + ".Case5.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case5", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case6")) && 
                  (yaml.getString(args[2] + ".Case6.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case6", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case7")) && 
                  (yaml.getString(args[2] + ".Case7.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case7", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case8")) && 
                  (yaml.getString(args[2] + ".Case8.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case8", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case9")) && 
                  (yaml.getString(args[2] + ".Case9.Name").equals("§4" + args[1]))) {
                  yaml.set(args[2] + ".Case9", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                // The nested check for red slot 10 clears it and calls onCaseDel only when its
                // stored name matches.
                if (yaml.contains(args[2] + ".Case10")) {
                  if (yaml.getString(args[2] + ".Case10.Name").equals("§4" + args[1])) {
                    yaml.set(args[2] + ".Case10", null);
                    try {
                      yaml.save(file);
                    } catch (IOException e) {
                      e.printStackTrace();
                    }
                    this.plugin.onCaseDel(player, args[1]);
                  }
                  try
                  {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
              else if (args[2].equals("gold"))
              {
                // Gold entries are matched with the §6 prefix. For example, "remove Legend gold"
                // finds "§6Legend" in any of the ten slots.
                if ((yaml.contains(args[2] + ".Case1")) && 
                  (yaml.getString(args[2] + ".Case1.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case1", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  // The gold branch reports each removal in the same way, once per cleared slot
                  // and with the uncolored name.
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case2")) && 
                  (yaml.getString(args[2] + ".Case2.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case2", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case3")) && 
                  (yaml.getString(args[2] + ".Case3.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case3", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case4")) && 
                  (yaml.getString(args[2] + ".Case4.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case4", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case5")) && 
                  (yaml.getString(args[2] + ".Case5.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case5", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case6")) && 
                  (yaml.getString(args[2] + ".Case6.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case6", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case7")) && 
                  (yaml.getString(args[2] + ".Case7.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case7", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case8")) && 
                  (yaml.getString(args[2] + ".Case8.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case8", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                if ((yaml.contains(args[2] + ".Case9")) && 
                  (yaml.getString(args[2] + ".Case9.Name").equals("§6" + args[1]))) {
                  yaml.set(args[2] + ".Case9", null);
                  try {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                  this.plugin.onCaseDel(player, args[1]);
                }
                // The last slot of the gold tier is checked with the same nested form as the other
                // colors.
                if (yaml.contains(args[2] + ".Case10")) {
                  if (yaml.getString(args[2] + ".Case10.Name").equals("§6" + args[1])) {
                    yaml.set(args[2] + ".Case10", null);
                    try {
                      yaml.save(file);
                    } catch (IOException e) {
                      e.printStackTrace();
                    }
                    this.plugin.onCaseDel(player, args[1]);
                  }
                  try
                  {
                    yaml.save(file);
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
              }
            }
          }
        }
        else this.plugin.caseUsage(player);
      }
      else
      {
        // Players who lack CaseOpen.Case are sent here. This happens regardless of the arguments
        // they passed.
        this.plugin.noOp(player);
      }

    }
    // Every path that does not return earlier ends here, including console senders, unknown
    // actions and unknown colors, so Bukkit never shows its own usage message.
    return true;
  }
}
