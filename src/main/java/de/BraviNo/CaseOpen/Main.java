/*
 * Bukkit plugin entry class for a case-opening game. On enable it sets up a case.yml config,
 * writes the default config.yml, optionally adds crafting recipes for the case and key items, and
 * registers the event listeners and four command executors, each given this instance where it
 * takes one. The rest of the class gives those handlers shared services: chat or console messages
 * whose text follows the "language" key in config.yml, and Drehen, which moves a spinning row of
 * inventory slots one step and draws the next item. Drehen reads both YAML files from disk on
 * every call, so entries written to case.yml count on the very next spin.
 */
package de.BraviNo.CaseOpen;

import java.io.File;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listeners and commands reach the messaging helpers and Drehen through the instance that onEnable
 * passes to their constructors.
 */
public class Main extends JavaPlugin
{

  /**
   * Server-wide logger from Bukkit, not the plugin's own getLogger(); the status messages below
   * print to System.out instead.
   */
  Logger myPluginLogger = Bukkit.getLogger();
  /**
   * Created in onEnable before CaseConfig, because CaseConfig is obtained through it.
   */
  MyConfigManager manager;
  /**
   * Handle for case.yml as returned by MyConfigManager; Drehen does not use it and loads
   * plugins/CaseOpen/case.yml itself.
   */
  MyConfig CaseConfig;

  @Override
  public void onEnable() {
    this.manager = new MyConfigManager (this);
    this.CaseConfig = manager.getNewConfig ("case.yml");
    // saveDefaultConfig writes the bundled config.yml only when none exists, and it runs before
    // Craft so that Craft's getConfig() reads "craft", "KeyName" and "CaseName" with their
    // defaults in place.
    saveDefaultConfig();
    Craft();
    PluginManager pm = getServer().getPluginManager();
    
    // Each listener is registered for the life of the plugin; LISTENER_LastInventory is the only
    // one given the plugin instance.
    pm.registerEvents ( new LISTENER_Case(), this );
    pm.registerEvents ( new LISTENER_PlaceKeyCase(), this );
    pm.registerEvents ( new LISTENER_ClickInventory(), this );
    pm.registerEvents ( new LISTENER_AntiOut(), this );
    pm.registerEvents ( new LISTENER_LastInventory(this), this );
    pm.registerEvents ( new LISTENER_Show(), this );
    pm.registerEvents ( new LISTENER_PEX(), this );
    
    // getCommand returns null for a name that plugin.yml does not declare, so each of these four
    // names has to be listed there.
    getCommand("givecase").setExecutor(new CMD_GiveCase(this));
    
    getCommand("givekey").setExecutor(new CMD_GiveKey(this));
    
    getCommand("case").setExecutor(new CMD_case(this));
    
    getCommand("givestar").setExecutor(new CMD_GiveStar(this));
    
    System.out.println( "[CaseOpen] Plugin enabled!" );
  }

  @Override
  public void onDisable() {
    System.out.println( "[CaseOpen] Plugin disabled!" );
  }
  
  /**
   * Adds the two shaped recipes only when config key "craft" is true; when it is false or absent,
   * no recipe is added. Run it once per enable, since each call hands Bukkit another recipe for
   * the same result.
   */
  public void Craft() {
    if(getConfig().getBoolean("craft")==true) {
      
      
      // Display names come from config.yml, with '&' swapped for '§' so that a value such as
      // "&6Key" becomes the gold colour code Minecraft shows.
      String KeyName = getConfig().getString("KeyName");
      KeyName=KeyName.replace("&", "§");
      
      String CaseName = getConfig().getString("CaseName");
      CaseName=CaseName.replace("&", "§");
      
      ItemStack Key = new ItemStack(Material.LEVER);
      ItemMeta mkey = Key.getItemMeta();
      mkey.setDisplayName(KeyName);
      Key.setItemMeta(mkey);
      
      ItemStack Case = new ItemStack(Material.CHEST);
      ItemMeta mcase = Case.getItemMeta();
      mcase.setDisplayName(CaseName);
      Case.setItemMeta(mcase);
      
      // Case grid: gold ingots in the four corners, chests on the four edge midpoints and a
      // diamond in the centre, giving one chest named CaseName.
      ShapedRecipe caseRecipe = new ShapedRecipe(Case);
      caseRecipe.shape(new String[]{"cac","aba","cac"});
      caseRecipe.setIngredient('a', Material.CHEST);
      caseRecipe.setIngredient('b', Material.DIAMOND);
      caseRecipe.setIngredient('c', Material.GOLD_INGOT);
      Bukkit.addRecipe(caseRecipe);
      
      // Key grid: iron block, gold, iron block on top; diamond, lever, diamond in the middle;
      // obsidian, gold, obsidian below, giving one lever named KeyName.
      ShapedRecipe keyRecipe = new ShapedRecipe(Key);
      keyRecipe.shape(new String[]{"aka","cbc","vkv"});
      keyRecipe.setIngredient('a', Material.IRON_BLOCK);
      keyRecipe.setIngredient('b', Material.LEVER);
      keyRecipe.setIngredient('c', Material.DIAMOND);
      keyRecipe.setIngredient('k', Material.GOLD_INGOT);
      keyRecipe.setIngredient('v', Material.OBSIDIAN);
      Bukkit.addRecipe(keyRecipe);
    }
  }
  
  /**
   * Tells p that the item named by string was added. German is sent for language "de", English for
   * "en"; any other value, or a missing key, sends nothing.
   */
  public void onCaseAdd(Player p, String string) {
    String adde = "§7[§5CaseOpen§7]§b Der Gegenstand "+string+" §bwurde hinzugefügt";
    String aden = "§7[§5CaseOpen§7]§b The item "+string+" §bhave been added";

    // getString returns null for a missing key, so this early return keeps the equals calls below
    // from running on null.
    if(getConfig().getString("language")==null) {
      return;
    } else {
      if(getConfig().getString("language").equals("de")) {
        p.sendMessage(adde);
      } else if(getConfig().getString("language").equals("en")) {
        p.sendMessage(aden);
      }
    }
  }
  
  public void onCaseDel(Player p, String string) {
    String dede = "§7[§5CaseOpen§7]§b Der Gegenstand "+string+" wurde gelöscht";
    String deen = "§7[§5CaseOpen§7]§b The item "+string+" have been deleted";
    
    if(getConfig().getString("language")==null) {
      return;
    } else {
      if(getConfig().getString("language").equals("de")) {
        p.sendMessage(dede);
      } else if(getConfig().getString("language").equals("en")) {
        p.sendMessage(deen);
      }
    }
  }

  /**
   * Usage hint for the add subcommand, sent in English whatever the language setting is; the four
   * colours match the tier sections that Drehen reads from case.yml.
   */
  public void caseUsage(Player p) {
    String dede = "§7[§5CaseOpen§7]§b /case add <Name> <blue/purple/red/gold>";
    p.sendMessage(dede);
  }
  
  /**
   * The limit of 10 in the text matches Drehen, which looks only at keys Case1 to Case10 in each
   * colour section.
   */
  public void onCaseFull(Player p) {
    String nede = "§7[§5CaseOpen§7]§b Du kannst pro Frarbe nur 10 Gegenstände hinzufügen";
    String neen = "§7[§5CaseOpen§7]§b You can't add more then 10 Items per color";
    if(getConfig().getString("language")==null) {
      return;
    } else {
      if(getConfig().getString("language").equals("de")) {
        p.sendMessage(nede);
      } else if(getConfig().getString("language").equals("en")) {
        p.sendMessage(neen);
      }
    }
  }
  
  /**
   * Sends two messages for a player-to-player give: the receiver target is told who p is and the
   * amount i of item string, and p is told who got them. Language values other than "de" or "en"
   * send neither message.
   */
  public void onGive(Player p, String string, int i, Player target) {
    String getitemende, getitemendu, getitemenyou;
    String aqua = "§b";
    String space = " ";
    if(getConfig().getString("language").equals("de")) {
      
      getitemende = "§7[§5CaseOpen§7]§b Du hast von "+aqua+p.getName()+space+aqua+i+space+string+" §bbekommen";
      target.sendMessage(getitemende);
      getitemendu = "§7[§5CaseOpen§7]§b Du hast "+aqua+target.getName()+space+aqua+i+space+string+" §bgegeben";
      p.sendMessage(getitemendu);
    } else if(getConfig().getString("language").equals("en")) {
      
      getitemenyou = "§7[§5CaseOpen§7]§b You have got "+aqua+i+space+string+space+aqua+"by"+aqua+space+p.getName();
      target.sendMessage(getitemenyou);
      getitemenyou = "§7[§5CaseOpen§7]§b You gave"+aqua+space+target.getName()+aqua+space+i+space+string;
      p.sendMessage(getitemenyou);
    }
  }
  
  /**
   * Console version of onGive: the receiver sees "Server" as the giver, and the confirmation goes
   * to standard output instead of to a player, since no Player sent the command.
   */
  public void onGiveCMD(String string, int i, Player target) {
    String getitemende, getitemenyou;
    String space = " ";
    if(getConfig().getString("language").equals("de")) {
      getitemende = "§7[§5CaseOpen§7]§b Du hast von  §bServer"+space+i+space+string+"§bbekommen";
      target.sendMessage(getitemende);
      System.out.println("[CaseOpen] Du hast "+target.getName()+space+i+space+string+space+"gegeben");
    } else if(getConfig().getString("language").equals("en")) {
      
      getitemenyou = "§7[§5CaseOpen§7]§b You have got "+i+space+string+space+"§bby"+space+"§bServer";
      target.sendMessage(getitemenyou);
      System.out.println("[CaseOpen] You gave"+space+target.getName()+space+i+space+string);
    }
  }
  
  /**
   * Offline notice for the console, written with System.out, so the '§' colour codes show as plain
   * characters instead of colours.
   */
  public void noPlayerCMD() {
    if(getConfig().getString("language").equals("de")) {
      System.out.println("§7[§5CaseOpen§7]Dieser Spieler ist Offline");
    } else if(getConfig().getString("language").equals("en")) {
      System.out.println("§7[§5CaseOpen§7]This player is offline");
    }
  }
  
  /**
   * Used when the giver and the receiver are the same player, so one message replaces the pair
   * that onGive sends.
   */
  public void onGiveSelf(Player p, String string, int i) {
    String getitemde, getitemenyou;
    String aqua = "§b";
    String space = " ";
    if(getConfig().getString("language").equals("de")) {
      getitemde = "§7[§5CaseOpen§7]§b Du hast dir"+space+aqua+i+space+string+space+aqua+"§bgegeben";
      p.sendMessage(getitemde);
    } else if(getConfig().getString("language").equals("en")) {
      getitemenyou = "§7[§5CaseOpen§7]§b You have got"+space+aqua+i+space+string;
      p.sendMessage(getitemenyou);
    }
  }
  
  /**
   * Here t is the player who ran the command, not the player who could not be found.
   */
  public void noPlayer(Player t) {
    if(getConfig().getString("language").equals("de")) {
      t.sendMessage("§7[§5CaseOpen§7]§b Dieser Spieler ist Offline");
    } else if(getConfig().getString("language").equals("en")) {
      t.sendMessage("§7[§5CaseOpen§7]§b This player is offline");
    }
  }
  
  /**
   * Refusal sent to p when the caller decides p may not run an action; no permission check happens
   * in this method.
   */
  public void noOp(Player p) {
    if(getConfig().getString("language").equals("de")) {
      p.sendMessage("§7[§5CaseOpen§7]§b Du darfst das nicht");
    } else if(getConfig().getString("language").equals("en")) {
      p.sendMessage("§7[§5CaseOpen§7]§b You aren't allowed to do that");
    }
  }
  
  /**
   * Runs one spin step on inv3: it shifts the row of slots 11 to 16 one slot left, rolls a tier
   * from the thresholds in config.yml, puts a random item of that tier from case.yml into slot 16,
   * and shows the inventory to p. The caller decides how often to call it and when the spin ends.
   */
  public void Drehen(Player p, Inventory inv3) {
    // Both files are read fresh from disk here, not through getConfig() or CaseConfig, so a change
    // saved to either file takes effect on the next spin without a reload.
    File file = new File("plugins//CaseOpen//case.yml");
    final YamlConfiguration yaml2 = YamlConfiguration.loadConfiguration ( file );
    
    File config = new File("plugins//CaseOpen//config.yml");
    final YamlConfiguration yaml = YamlConfiguration.loadConfiguration ( config );
    
    if (!file.exists()) {
        file.getParentFile().mkdirs();
    }
    
    if (!config.exists()) {
      config.getParentFile().mkdirs();
    }
    
    Random r = new Random();
    int Low = 1;
    int High = 100;
    // nextInt(99) gives 0..98, so R is in 1..99. Example: gold=5, red=20, purple=50 gives gold for
    // 1..5, red for 6..20, purple for 21..50 and blue for 51..99.
    int R = r.nextInt(High-Low) + Low;
    // shift the items in slots 11-16 one slot to the left
    ItemStack item16 = inv3.getItem(16);
    ItemStack item15 = inv3.getItem(15);
    ItemStack item14 = inv3.getItem(14);
    ItemStack item13 = inv3.getItem(13);
    ItemStack item12 = inv3.getItem(12);
    ItemStack item11 = inv3.getItem(11);
    inv3.setItem(15, item16);
    inv3.setItem(14, item15);
    inv3.setItem(13, item14);
    inv3.setItem(12, item13);
    inv3.setItem(11, item12);
    inv3.setItem(10, item11);
    
    // Shows the shifted row before slot 16 is filled; until then slot 16 still holds its old item,
    // which now also sits in slot 15.
    p.openInventory(inv3);
    
    // The four branches together cover every R: once a branch fails, R is above that threshold, so
    // the last test always holds. A threshold missing from config.yml reads as 0 through getInt,
    // so with gold missing R<=0 never matches and the gold tier is never drawn.
    if(R<=yaml.getInt("gold")) {
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        int c5 = 0;
        int c6 = 0;
        int c7 = 0;
        int c8 = 0;
        int c9 = 0;
        int c10 = 0;
        // Each counter is 1 when its CaseN section exists and 0 otherwise, so the tests below only
        // ask whether the entry is there.
        if(yaml2.contains("gold.Case1")) {
          c1++;
        }
        if(yaml2.contains("gold.Case2")) {
          c2++;
        }
        if(yaml2.contains("gold.Case3")) {
          c3++;
        }
        if(yaml2.contains("gold.Case4")) {
          c4++;
        }
        if(yaml2.contains("gold.Case5")) {
          c5++;
        }
        if(yaml2.contains("gold.Case6")) {
          c6++;
        }
        if(yaml2.contains("gold.Case7")) {
          c7++;
        }
        if(yaml2.contains("gold.Case8")) {
          c8++;
        }
        if(yaml2.contains("gold.Case9")) {
          c9++;
        }
        if(yaml2.contains("gold.Case10")) {
          c10++;
        }
        
        Random r1 = new Random();
        int Low1 = 1;
        int High1 = 11;
        // nextInt(10)+1 gives g1 in 1..10.
        int g1 = r1.nextInt(High1-Low1)+Low1;
        
        // Takes entry Case(g1) if it exists; if not, the fallback takes the lowest-numbered entry
        // present. With only Case2 and Case5 stored, g1=2 gives Case2, g1=5 gives Case5, and the
        // other eight values fall back to Case2, so Case2 comes up 9 times in 10.
        if(c1==1&&g1==1) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case1.Item"));
        } else if(c2==1&&g1==2) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case2.Item"));
        } else if(c3==1&&g1==3) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case3.Item"));
        } else if(c4==1&&g1==4) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case4.Item"));
        } else if(c5==1&&g1==5) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case5.Item"));
        } else if(c6==1&&g1==6) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case6.Item"));
        } else if(c7==1&&g1==7) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case7.Item"));
        } else if(c8==1&&g1==8) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case8.Item"));
        } else if(c9==1&&g1==9) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case9.Item"));
        } else if(c10==1&&g1==10) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case10.Item"));
        
        } else if(yaml2.contains("gold.Case1")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case1.Item"));
        } else if(yaml2.contains("gold.Case2")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case2.Item"));
        } else if(yaml2.contains("gold.Case3")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case3.Item"));
        } else if(yaml2.contains("gold.Case4")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case4.Item"));
        } else if(yaml2.contains("gold.Case5")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case5.Item"));
        } else if(yaml2.contains("gold.Case6")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case6.Item"));
        } else if(yaml2.contains("gold.Case7")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case7.Item"));
        } else if(yaml2.contains("gold.Case8")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case8.Item"));
        } else if(yaml2.contains("gold.Case9")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case9.Item"));
        } else if(yaml2.contains("gold.Case10")) {
          inv3.setItem(16, yaml2.getItemStack("gold.Case10.Item"));
        } else {
          // Reached only when no gold.Case1 to gold.Case10 section exists. Slot 16 is then left
          // unchanged, so it still holds the item that was also shifted into slot 15.
          System.out.println("[CaseOpen] Error: No gold Item");
          System.out.println("[CaseOpen] Error: Config.yml can be damaged");
        }
      
    
    } else if(R<=yaml.getInt("red")&&R>yaml.getInt("gold")) {
        // Red tier, for R above "gold" and up to "red"; if "red" is not greater than "gold", this
        // branch can never run. The draw and fallback work as in the gold tier, but on the
        // red.CaseN keys.
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        int c5 = 0;
        int c6 = 0;
        int c7 = 0;
        int c8 = 0;
        int c9 = 0;
        int c10 = 0;
        if(yaml2.contains("red.Case1")) {
          c1++;
        }
        if(yaml2.contains("red.Case2")) {
          c2++;
        }
        if(yaml2.contains("red.Case3")) {
          c3++;
        }
        if(yaml2.contains("red.Case4")) {
          c4++;
        }
        if(yaml2.contains("red.Case5")) {
          c5++;
        }
        if(yaml2.contains("red.Case6")) {
          c6++;
        }
        if(yaml2.contains("red.Case7")) {
          c7++;
        }
        if(yaml2.contains("red.Case8")) {
          c8++;
        }
        if(yaml2.contains("red.Case9")) {
          c9++;
        }
        if(yaml2.contains("red.Case10")) {
          c10++;
        }
        
        Random r1 = new Random();
        int Low1 = 1;
        int High1 = 11;
        // The range is 1..10, as in the gold tier.
        int g1 = r1.nextInt(High1-Low1)+Low1;
        
        if(c1==1&&g1==1) {
          inv3.setItem(16, yaml2.getItemStack("red.Case1.Item"));
        } else if(c2==1&&g1==2) {
          inv3.setItem(16, yaml2.getItemStack("red.Case2.Item"));
        } else if(c3==1&&g1==3) {
          inv3.setItem(16, yaml2.getItemStack("red.Case3.Item"));
        } else if(c4==1&&g1==4) {
          inv3.setItem(16, yaml2.getItemStack("red.Case4.Item"));
        } else if(c5==1&&g1==5) {
          inv3.setItem(16, yaml2.getItemStack("red.Case5.Item"));
        } else if(c6==1&&g1==6) {
          inv3.setItem(16, yaml2.getItemStack("red.Case6.Item"));
        } else if(c7==1&&g1==7) {
          inv3.setItem(16, yaml2.getItemStack("red.Case7.Item"));
        } else if(c8==1&&g1==8) {
          inv3.setItem(16, yaml2.getItemStack("red.Case8.Item"));
        } else if(c9==1&&g1==9) {
          inv3.setItem(16, yaml2.getItemStack("red.Case9.Item"));
        } else if(c10==1&&g1==10) {
          inv3.setItem(16, yaml2.getItemStack("red.Case10.Item"));
        
        } else if(yaml2.contains("red.Case1")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case1.Item"));
        } else if(yaml2.contains("red.Case2")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case2.Item"));
        } else if(yaml2.contains("red.Case3")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case3.Item"));
        } else if(yaml2.contains("red.Case4")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case4.Item"));
        } else if(yaml2.contains("red.Case5")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case5.Item"));
        } else if(yaml2.contains("red.Case6")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case6.Item"));
        } else if(yaml2.contains("red.Case7")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case7.Item"));
        } else if(yaml2.contains("red.Case8")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case8.Item"));
        } else if(yaml2.contains("red.Case9")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case9.Item"));
        } else if(yaml2.contains("red.Case10")) {
          inv3.setItem(16, yaml2.getItemStack("red.Case10.Item"));
        } else {
          System.out.println("[CaseOpen] Error: No red Item");
          System.out.println("[CaseOpen] Error: Config.yml can be damaged");
        }
        

    } else if(R<=yaml.getInt("purple")&&R>yaml.getInt("red")) {
        // Purple tier, for R above "red" and up to "purple", using the purple.CaseN keys with the
        // same draw-then-fallback rule.
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        int c5 = 0;
        int c6 = 0;
        int c7 = 0;
        int c8 = 0;
        int c9 = 0;
        int c10 = 0;
        if(yaml2.contains("purple.Case1")) {
          c1++;
        }
        if(yaml2.contains("purple.Case2")) {
          c2++;
        }
        if(yaml2.contains("purple.Case3")) {
          c3++;
        }
        if(yaml2.contains("purple.Case4")) {
          c4++;
        }
        if(yaml2.contains("purple.Case5")) {
          c5++;
        }
        if(yaml2.contains("purple.Case6")) {
          c6++;
        }
        if(yaml2.contains("purple.Case7")) {
          c7++;
        }
        if(yaml2.contains("purple.Case8")) {
          c8++;
        }
        if(yaml2.contains("purple.Case9")) {
          c9++;
        }
        if(yaml2.contains("purple.Case10")) {
          c10++;
        }
        
        Random r1 = new Random();
        int Low1 = 1;
        int High1 = 11;
        // The range is 1..10, as in the gold tier.
        int g1 = r1.nextInt(High1-Low1)+Low1;
        
        if(c1==1&&g1==1) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case1.Item"));
        } else if(c2==1&&g1==2) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case2.Item"));
        } else if(c3==1&&g1==3) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case3.Item"));
        } else if(c4==1&&g1==4) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case4.Item"));
        } else if(c5==1&&g1==5) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case5.Item"));
        } else if(c6==1&&g1==6) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case6.Item"));
        } else if(c7==1&&g1==7) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case7.Item"));
        } else if(c8==1&&g1==8) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case8.Item"));
        } else if(c9==1&&g1==9) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case9.Item"));
        } else if(c10==1&&g1==10) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case10.Item"));
          
        } else if(yaml2.contains("purple.Case1")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case1.Item"));
        } else if(yaml2.contains("purple.Case2")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case2.Item"));
        } else if(yaml2.contains("purple.Case3")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case3.Item"));
        } else if(yaml2.contains("purple.Case4")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case4.Item"));
        } else if(yaml2.contains("purple.Case5")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case5.Item"));
        } else if(yaml2.contains("purple.Case6")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case6.Item"));
        } else if(yaml2.contains("purple.Case7")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case7.Item"));
        } else if(yaml2.contains("purple.Case8")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case8.Item"));
        } else if(yaml2.contains("purple.Case9")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case9.Item"));
        } else if(yaml2.contains("purple.Case10")) {
          inv3.setItem(16, yaml2.getItemStack("purple.Case10.Item"));
        } else {
          System.out.println("[CaseOpen] Error: No purple Item");
          System.out.println("[CaseOpen] Error: Config.yml can be damaged");
        }
        

    } else if(R>yaml.getInt("purple")) {
        // Blue tier takes every R above "purple", so blue is never drawn when purple is 99 or
        // more.
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        int c5 = 0;
        int c6 = 0;
        int c7 = 0;
        int c8 = 0;
        int c9 = 0;
        int c10 = 0;
        if(yaml2.contains("blue.Case1")) {
          c1++;
        }
        if(yaml2.contains("blue.Case2")) {
          c2++;
        }
        if(yaml2.contains("blue.Case3")) {
          c3++;
        }
        if(yaml2.contains("blue.Case4")) {
          c4++;
        }
        if(yaml2.contains("blue.Case5")) {
          c5++;
        }
        if(yaml2.contains("blue.Case6")) {
          c6++;
        }
        if(yaml2.contains("blue.Case7")) {
          c7++;
        }
        if(yaml2.contains("blue.Case8")) {
          c8++;
        }
        if(yaml2.contains("blue.Case9")) {
          c9++;
        }
        if(yaml2.contains("blue.Case10")) {
          c10++;
        }
        
        Random r1 = new Random();
        int Low1 = 1;
        int High1 = 11;
        // The range is 1..10, as in the gold tier.
        int g1 = r1.nextInt(High1-Low1)+Low1;
        
        if(c1==1&&g1==1) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case1.Item"));
        } else if(c2==1&&g1==2) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case2.Item"));
        } else if(c3==1&&g1==3) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case3.Item"));
        } else if(c4==1&&g1==4) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case4.Item"));
        } else if(c5==1&&g1==5) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case5.Item"));
        } else if(c6==1&&g1==6) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case6.Item"));
        } else if(c7==1&&g1==7) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case7.Item"));
        } else if(c8==1&&g1==8) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case8.Item"));
        } else if(c9==1&&g1==9) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case9.Item"));
        } else if(c10==1&&g1==10) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case10.Item"));
        
        } else if(yaml2.contains("blue.Case1")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case1.Item"));
        } else if(yaml2.contains("blue.Case2")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case2.Item"));
        } else if(yaml2.contains("blue.Case3")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case3.Item"));
        } else if(yaml2.contains("blue.Case4")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case4.Item"));
        } else if(yaml2.contains("blue.Case5")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case5.Item"));
        } else if(yaml2.contains("blue.Case6")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case6.Item"));
        } else if(yaml2.contains("blue.Case7")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case7.Item"));
        } else if(yaml2.contains("blue.Case8")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case8.Item"));
        } else if(yaml2.contains("blue.Case9")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case9.Item"));
        } else if(yaml2.contains("blue.Case10")) {
          inv3.setItem(16, yaml2.getItemStack("blue.Case10.Item"));
        } else {
          System.out.println("[CaseOpen] Error: No blue Item");
          System.out.println("[CaseOpen] Error: Config.yml can be damaged");
        }
        
    }
    
    // Opens the inventory again so p sees the item just put in slot 16 as well as the shifted row.
    p.openInventory(inv3);
  }

}
