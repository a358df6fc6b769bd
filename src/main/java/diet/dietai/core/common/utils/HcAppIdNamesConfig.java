/*
 * Supplies a built-in table that pairs Android package ids with human-readable app names, and
 * registers it as the default of a cached preference stored under the key "hcAppIdNames". The
 * static initializer first fills an array of HCAppIdName pairs. It then wraps that array in a list
 * inside an HCAppIdNameContainer and hands the container, with the container class as the value
 * type, to the CachedPreference constructor. The resulting object is created once, when the class
 * is initialized, and published through INSTANCE for callers to share.
 */
package diet.dietai.core.common.utils;

import java.util.Arrays;
import diet.dietai.core.common.models.HCAppIdName;
import diet.dietai.core.common.models.HCAppIdNameContainer;

/**
 * Declared final so it cannot be subclassed; everything beyond passing name, type and default
 * value comes from CachedPreference.
 */
public final class HcAppIdNamesConfig extends CachedPreference {

    /**
     * Has no initializer here because its value depends on the array built in the static block.
     * Java requires that block to assign it exactly once before class initialization finishes, so
     * moving the assignment elsewhere or adding a second one will not compile.
     */
    public static final HcAppIdNamesConfig INSTANCE;

    /**
     * Forwards the three arguments unchanged to CachedPreference. The raw Class parameter means
     * nothing here checks that defaultValue is an instance of type. The static block keeps them
     * consistent by pairing HCAppIdNameContainer.class with a container instance.
     */
    public HcAppIdNamesConfig(final String name, final Class type, final Object defaultValue) {
        super(name, type, defaultValue);
    }

    static {
        // Each entry pairs a package id, given first, with the display name for it, given second.
        // Entries keep the written order and repeats are not filtered out, so one id may appear
        // more than once. Different ids may also share one name, as the two entries labelled
        // "Workout for Women" show. A new app is added by appending another pair before the
        // closing brace; nothing else in this class needs to change.
        final HCAppIdName[] data = new HCAppIdName[]{
                new HCAppIdName("homeworkout.fitness.app", "FitAI"),
                new HCAppIdName("homeworkout.fitness.dev", "FätAI"),
                new HCAppIdName("diet.dietai.dev", "DäetAI"),
                new HCAppIdName("dietaiplan.calorietracker.app", "DietAI"),
                new HCAppIdName("com.sec.android.app.shealth", "Samsung Health"),
                new HCAppIdName("com.google.android.apps.fitness", "Google Fit"),
                new HCAppIdName("com.myfitnesspal.android", "MyFitnessPal"),
                new HCAppIdName("com.fitbit.FitbitMobile", "Fitbit"),
                new HCAppIdName("com.strava", "Strava"),
                new HCAppIdName("com.nike.ntc", "Nike Training Club"),
                new HCAppIdName("com.runtastic.android", "Adidas Running"),
                new HCAppIdName("com.mapmyfitness.android2", "MapMyFitness"),
                new HCAppIdName("com.runkeeper", "Runkeeper"),
                new HCAppIdName("com.popularapp.sevenminsworkout", "7 Minute Workout"),
                new HCAppIdName("com.jefit", "JEFIT"),
                new HCAppIdName("com.fiton.android", "FitOn"),
                new HCAppIdName("com.dailyyoga.inc", "Daily Yoga"),
                new HCAppIdName("com.sworkitapp", "Sworkit"),
                new HCAppIdName("com.fitnow.loseit", "Lose It!"),
                new HCAppIdName("com.rockboxlabs.c25k", "C25K® - 5K Trainer"),
                new HCAppIdName("com.lifelabs.myplate", "MyPlate Calorie Tracker"),
                new HCAppIdName("com.aaptiv.android", "Aaptiv"),
                new HCAppIdName("com.freeletics.android", "Freeletics"),
                new HCAppIdName("com.workouttrainer", "Workout Trainer"),
                new HCAppIdName("com.jnj.arc", "J&J Official 7 Minute Workout"),
                new HCAppIdName("com.onepeloton.pelotonapp", "Peloton"),
                new HCAppIdName("com.mapmyrun.android2", "Map My Run"),
                new HCAppIdName("com.zenlabs.homeworkout", "Home Workout"),
                new HCAppIdName("com.stronglifts", "StrongLifts 5x5"),
                new HCAppIdName("com.accupedo.stepcounter", "Accupedo Pedometer"),
                new HCAppIdName("com.garmin.android.apps.connectmobile", "Garmin Connect"),
                new HCAppIdName("com.nike.nrc", "Nike Run Club"),
                new HCAppIdName("com.sixtoma.zombiesrungame", "Zombies, Run!"),
                new HCAppIdName("com.kaylaitsines.sweat", "Sweat"),
                new HCAppIdName("com.getsomeheadspace.android", "Headspace"),
                new HCAppIdName("com.medm.medmbp.diary", "Blood Pressure Diary by MedM"),
                new HCAppIdName("com.wahoofitness.boltcompanion", "ELEMNT"),
                new HCAppIdName("com.wahoofitness.fitness", "Wahoo"),
                new HCAppIdName("fitapp.fittofit", "FitToFit"),
                new HCAppIdName("com.xiaomi.hm.health", "Zepp Life"),
                new HCAppIdName("pedometer.steptracker.calorieburner.stepcounter", "Step Counter"),
                new HCAppIdName("women.workout.female.fitness", "Workout for Women"),
                new HCAppIdName("menloseweight.loseweightappformen.weightlossformen", "Lose Weight for Men"),
                new HCAppIdName("com.wakeup.wearfit2", "WearFit2.0"),
                new HCAppIdName("loseweightapp.loseweightappforwomen.womenworkoutathome", "Lose Weight for Women"),
                new HCAppIdName("com.northcube.sleepcycle", "Sleep Cycle"),
                new HCAppIdName("com.huami.watch.hmwatchmanager", "Zepp"),
                new HCAppIdName("sixpack.sixpackabs.absworkout", "Six Pack"),
                new HCAppIdName("com.withings.wiscale2", "Withings"),
                new HCAppIdName("bodyfast.zero.fastingtracker.weightloss", "Fasting"),
                new HCAppIdName("nl.appyhapps.healthsync", "Health Sync"),
                new HCAppIdName("buttocksworkout.hipsworkouts.forwomen.legworkout", "Workout for Women"),
                new HCAppIdName("com.fatsecret.android", "fatsecret"),
                new HCAppIdName("com.wsl.noom", "Noom"),
                new HCAppIdName("com.fossil.wearables.fossil", "Fossil"),
                new HCAppIdName("com.ouraring.oura", "Oura"),
                new HCAppIdName("com.icare.iweight", "AFit Health"),
                new HCAppIdName("com.gen.workoutme", "BetterMe"),
                new HCAppIdName("running.tracker.gps.map", "Running App"),
                new HCAppIdName("com.realme.link", "realme Link"),
                new HCAppIdName("io.foodvisor.foodvisor", "Foodvisor"),
                new HCAppIdName("com.nutrition.technologies.Fitia", "Fitia"),
                new HCAppIdName("life.simple", "Simple"),
                new HCAppIdName("de.fastic.app", "Fastic"),
                new HCAppIdName("com.hevy", "Hevy"),
                new HCAppIdName("io.strongapp.strong", "Strong"),
                new HCAppIdName("com.viraldevelopment.calai", "Cal AI"),
                new HCAppIdName("com.mih.planfit", "Planfit"),
                new HCAppIdName("com.eightfit.app", "8fit"),
                new HCAppIdName("calorie.counter.lose.weight.track", "Omo"),
                new HCAppIdName("musclebooster.workout.home.gym.abs.loseweight", "Muscle Booster"),
                new HCAppIdName("coach.zing.fitness", "Zing AI"),
                new HCAppIdName("com.fitifyworkouts.bodyweight.workoutapp", "Fitify"),
                new HCAppIdName("com.stronglifts.app", "StrongLifts"),
                new HCAppIdName("com.wombatapps.carbmanager", "Carb Manager"),
                new HCAppIdName("com.yazio.android", "YAZIO"),
                new HCAppIdName("weightloss.weightlossforwomen.workoutforwomen.womenworkout", "Weight Loss for Women"),
                new HCAppIdName("digifit.virtuagym.client.android", "Virtuagym"),
                new HCAppIdName("com.gymshark.fitness", "Gymshark"),
                new HCAppIdName("musclemonster.fitness.workout.home.gym.planner", "Muscle Monster"),
                new HCAppIdName("loseweight.weightloss.workout.fitness", "Lose Weight"),
                new HCAppIdName("fitness.online.app", "Fitness App"),
                new HCAppIdName("softin.my.fast.fitness", "Fitness & Bodybuilding"),
                new HCAppIdName("gymworkout.gym.gymlog.gymtrainer", "Gym Workout Tracker"),
                new HCAppIdName("com.fourtechnologies.mynetdiary.ad", "Calorie Counter - MyNetDiary"),
                new HCAppIdName("com.foodient.whisk", "Samsung Food"),
                new HCAppIdName("com.mymealplanner.grechakura", "EatFit"),
                new HCAppIdName("com.nutratech.app.android", "Calorie Counter +"),
                new HCAppIdName("com.fitatu.tracker", "Fitatu"),
                new HCAppIdName("com.bodyfast", "BodyFast"),
                new HCAppIdName("net.nutrilio", "Nutrilio"),
                new HCAppIdName("com.eatthismuch", "Eat This Much"),
                new HCAppIdName("com.fatsecret.android", "fatsecret")
        };

        // Arrays.asList returns a fixed-size list view over the local array, so the container sees
        // the entries in array order. Calling add or remove on that list throws
        // UnsupportedOperationException. No other reference to the array leaves this block. The
        // key string and HCAppIdNameContainer.class are what CachedPreference receives to name and
        // type the stored value.
        INSTANCE = new HcAppIdNamesConfig("hcAppIdNames", HCAppIdNameContainer.class, new HCAppIdNameContainer(Arrays.asList(data)));
    }
}
