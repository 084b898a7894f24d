/*
 * Fixed sample data for player selector previews, exposed as extension properties on
 * PlayerSelector.Preview. Each property is a getter, so every read builds new lists and objects
 * rather than sharing one instance. The selector samples reuse the illustration and battery
 * properties defined further down.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.lightmyfire.core.R
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

/**
 * Three groups covering distinct cases: a four-node active, updating group that opens the group
 * manager; a single node whose group manager is disabled with a source name; and a node with
 * battery and track metadata that opens the player. Their UUIDs 1 to 3 do not collide with the 4
 * and 5 used for unavailable systems.
 */
val PlayerSelector.Preview.groupStates: List<GroupState.Selector>
	get() = listOf(
		GroupState.Selector(
			id = UUID(1, 1),
			nodeNames = listOf("Salon", "Chambre", "Jardin", "Bureau"),
			isActive = true,
			illustration = nodeIllustrationPacoDuo,
			isAlive = true,
			isUpdating = true,
			groupActionType = GroupState.Selector.Action.OpenGroupManager
		),
		GroupState.Selector(
			id = UUID(2, 2),
			nodeNames = listOf("Patio"),
			illustration = nodeIllustrationPaulaSolo,
			hardwareSourceIcon = ImageResource.AndroidRes(R.drawable.ico_spotify),
			streamingState = batteryCharging,
			isAlive = true,
			groupActionType = GroupState.Selector.Action.GroupManagerDisabled(sourceName = "Spotify")
		),
		GroupState.Selector(
			id = UUID(3, 3),
			nodeNames = listOf("Cuisine"),
			battery = batteryCharging,
			illustration = nodeIllustrationPaulaSolo,
			hardwareSourceIcon = ImageResource.AndroidRes(R.drawable.ico_spotify),
			streamingTitle = "Seven",
			streamingArtistName = "Men I Trust",
			streamingSource = "Spotify",
			streamingQuality = "HiRes",
			groupActionType = GroupState.Selector.Action.ShowPlayer
		)
	)

/**
 * The two entries differ in product type and needRestart, so a preview shows both the true and
 * false cases.
 */
val PlayerSelector.Preview.devicesToSetup: List<PlayerSelector.DeviceToSetup>
	get() = listOf(
		PlayerSelector.DeviceToSetup(
			serialId = "A00000000P0LA",
			productType = ProductType.Palmita.White,
			needRestart = true
		),
		PlayerSelector.DeviceToSetup(
			serialId = "A00000001P0LA",
			productType = ProductType.Palma.Black,
			needRestart = false
		)
	)

val PlayerSelector.Preview.unavailableSystems: List<PlayerSelector.UnavailableSystem>
	get() = listOf(
		PlayerSelector.UnavailableSystem(id = UUID(4, 4), name = "Dressing", productType = ProductType.Phoenix.Classic),
		PlayerSelector.UnavailableSystem(id = UUID(5, 5), name = "Donjon", productType = ProductType.Paula.Blue())
	)

/**
 * Each entry has a different Status (Idle, Error, WakingUp), so one preview covers all three
 * states shown here.
 */
val PlayerSelector.Preview.unavailableDevices: List<PlayerSelector.UnavailableDevice>
	get() = listOf(
		PlayerSelector.UnavailableDevice(
			serialId = "A00000002P0LA",
			name = "Patio",
			role = Device.Role.FrontLeft,
			productType = ProductType.Paco.Gold(),
			status = PlayerSelector.UnavailableDevice.Status.Idle
		),
		PlayerSelector.UnavailableDevice(
			serialId = "A00000003P0LA",
			name = "Cellar",
			role = Device.Role.FrontRight,
			productType = ProductType.Paco.Opera(),
			status = PlayerSelector.UnavailableDevice.Status.Error
		),
		PlayerSelector.UnavailableDevice(
			serialId = "A00000004P0LA",
			name = "Kitchen",
			role = Device.Role.FrontRight,
			productType = ProductType.Paula.Green(),
			status = PlayerSelector.UnavailableDevice.Status.WakingUp
		)
	)

/**
 * The arguments are positional and follow BatteryStatus's constructor order.
 */
val PlayerSelector.Preview.batteryCharging: BatteryStatus
	get() = BatteryStatus(
		24,
		BatteryStatus.ChargingSource.USB,
		true,
		0,
		null,
		null,
		0
	)

/**
 * One ProductIllustration gives a single-device node picture.
 */
val PlayerSelector.Preview.nodeIllustrationPaulaSolo: NodeIllustration
	get() = NodeIllustration(
		ProductIllustration(
			io.zalvaro.blaze.R.drawable.device_paula_white_side,
			false
		)
	)

/**
 * The same illustration is passed twice, so the node is drawn as a pair of identical devices.
 */
val PlayerSelector.Preview.nodeIllustrationPacoDuo: NodeIllustration
	get() = NodeIllustration(
		ProductIllustration(
			io.zalvaro.blaze.R.drawable.device_paco_opera_side,
			false
		),
		ProductIllustration(
			io.zalvaro.blaze.R.drawable.device_paco_opera_side,
			false
		)
	)
